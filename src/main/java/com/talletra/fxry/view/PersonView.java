/*
 * Shows a person row with a name, a type, a level and a period, inflated from view_persion into
 * this RelativeLayout. initView caches the four text views and the info container. The setters
 * fill them, and further methods recolor the background and the text.
 */
package com.talletra.fxry.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletra.fxry.R;

public class PersonView extends RelativeLayout {

    private Context mContext;
    private View mRootView;
    private RelativeLayout mRlPersonInfo;
    /**
     * 姓名
     */
    private TextView mTvName;  
    /**
     * 重点人员类别
     */
    private TextView mTvRctype;
    /**
     * 管控级别
     */
    private TextView mTvMonitorlevel;
    /**
     * 管控周期
     */
    private TextView mTvRcperiod;
    
    

    public PersonView(Context context) {
        super(context);
    }

    /**
     * This XML constructor is the only one that calls initView, so it must have run before any
     * setter or color method is used.
     */
    public PersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(mContext,attrs);
    }
    
    public PersonView(Context context, AttributeSet attrs, int defStyle) {
       super(context, attrs, defStyle);
       
    }

    // 初始化View
    private void initView(Context context,AttributeSet attrs) {
        // Inflating with this as the root adds the layout's children to this view. The following
        // lookups then find the row's own widgets.
        mRootView = View.inflate(context, R.layout.view_persion, this);
        mRlPersonInfo = (RelativeLayout) mRootView.findViewById(R.id.rl_person_info);
        mTvName       = (TextView) mRootView.findViewById(R.id.tv_name);
        mTvRctype     = (TextView) mRootView.findViewById(R.id.tv_rctype);
        mTvMonitorlevel= (TextView) mRootView.findViewById(R.id.tv_monitorlevel);
        mTvRcperiod    = (TextView) mRootView.findViewById(R.id.tv_rcperiod);

    }

    // 设置姓名
    public void setName(String title) {
        // Null or empty input keeps the existing name. setRctype, setRcperiod and setMonitorlevel
        // follow the same rule.
        if (!TextUtils.isEmpty(title)) {
            mTvName.setText(title);
        }
    }

    // 设置内容
    public void setRctype(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvRctype.setText(content);
        }
    }
    public void setRcperiod(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvRcperiod.setText(content);
        }
    }
    public void setMonitorlevel(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvMonitorlevel.setText(content);
        }
    }

    // 设置Card区域背景色
    public void setBgColor(int colorResId) {
        // The value is passed to setBackgroundColor as an ARGB color, for example Color.WHITE, not
        // as an R.color id.
        mRlPersonInfo.setBackgroundColor(colorResId);
    }
    // 将文字变黑
    public void setTextColorBlack() {
        // All four text fields turn black together. Nothing here restores their earlier colors, so
        // a later change has to set each color again.
        mTvName.setTextColor(Color.BLACK);
        mTvMonitorlevel.setTextColor(Color.BLACK);
        mTvRctype.setTextColor(Color.BLACK);
        mTvRcperiod.setTextColor(Color.BLACK);
    }
}
