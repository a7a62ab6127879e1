/*
 * Shows a title and content pair by inflating detail_item into this LinearLayout. The two setters
 * write into the text views found during inflation.
 */
package com.talletra.fxry.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletra.fxry.R;

public class DetailView extends LinearLayout {

    private Context mContext;
    private View mView;
    private TextView mTvDetailTitle;
    private TextView mTvDetailContent;

    public DetailView(Context context) {
        super(context);
    }

    /**
     * This is the constructor the layout inflater uses for XML. It is also the only one that calls
     * initView, so the setters depend on it having run.
     */
    public DetailView(Context context,AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    
    public DetailView(Context context,AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
    }

    // 初始化View
    private void initView() {
        // Passing this as the root attaches the inflated children directly to this view. The
        // lookups then search that same subtree.
        mView = View.inflate(mContext, R.layout.detail_item, this);
        mTvDetailTitle = (TextView) mView.findViewById(R.id.tv_study_detail_title);
        mTvDetailContent = (TextView) mView.findViewById(R.id.tv_study_detail_content);
    }
    
    // 设置标题
    public void setTitle(String title) {
        // Null or empty input leaves the previous title unchanged instead of clearing it;
        // setContent follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            mTvDetailTitle.setText(title);
        }
    }
    // 设置内容
    public void setContent(String content){
      if (!TextUtils.isEmpty(content)) {
          mTvDetailContent.setText(content);
      }
    }
}
