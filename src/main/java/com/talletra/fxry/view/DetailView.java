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
    private TextView mTvStudyDetailTitle;
    private TextView mTvStudyDetailContent;

    public DetailView(Context context) {
        super(context);
    }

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
        mView = View.inflate(mContext, R.layout.detail_item, this);
        mTvStudyDetailTitle = (TextView) mView.findViewById(R.id.tv_study_detail_title);
        mTvStudyDetailContent = (TextView) mView.findViewById(R.id.tv_study_detail_content);
    }
    
    // 设置标题
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvStudyDetailTitle.setText(title);
        }
    }
    // 设置内容
    public void setContent(String content){
      if (!TextUtils.isEmpty(content)) {
          mTvStudyDetailContent.setText(content);
      }
    }
}
