/*
 * Shows a card with a picture, title, content text and a red new-message badge, inflated from
 * view_card into this RelativeLayout. initView caches the child views, and the setters then update
 * them. The push receiver drives the badge through setNewMsgCount.
 */
package com.talletra.fxry.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletra.fxry.R;

public class PersonCard extends RelativeLayout {

    private Context mContext;
    private View mRootView;
    private ImageView mIvCardArrow; // 右箭头
    private TextView mTvNewMsgCount; // 红色新消息数目提示
    private ImageView mIvCardPic; // 自定义卡片头像
    private TextView mTvCardTitle; // 单位
    private TextView mTvCardContent; // 推送人数
    private RelativeLayout mRlPersonInfo;

    public PersonCard(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one the inflater calls from XML, and it is the only
     * constructor that runs initView. The views must be inflated before any setter is called.
     */
    public PersonCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(mContext,attrs);
    }
    
    public PersonCard(Context context, AttributeSet attrs, int defStyle) {
       super(context, attrs, defStyle);
       
    }

    // 初始化Card
    private void initView(Context context,AttributeSet attrs) {
        // The inflated view_card children are attached to this layout, so each findViewById
        // searches this card's own subtree.
        mRootView = View.inflate(context, R.layout.view_card, this);
        mIvCardArrow = (ImageView) mRootView.findViewById(R.id.iv_card_arrow);
        mTvNewMsgCount = (TextView) mRootView.findViewById(R.id.tv_new_msg_count);
        mIvCardPic = (ImageView) mRootView.findViewById(R.id.iv_card_pic);
        mTvCardTitle = (TextView) mRootView.findViewById(R.id.tv_card_title);
        mTvCardContent = (TextView) mRootView.findViewById(R.id.tv_card_content);
        mRlPersonInfo = (RelativeLayout) mRootView.findViewById(R.id.cv_person_info);
    }
    
    

    // 设置图片
    public void setCardPic(Bitmap b) {
        // A null bitmap keeps whatever image is already shown.
        if (b != null) {
            mIvCardPic.setImageBitmap(b);
        }
    }

    // 设置标题
    public void setCardTitle(String title) {
        // Null or empty text keeps the current title; setCardContent works the same way.
        if (!TextUtils.isEmpty(title)) {
            mTvCardTitle.setText(title);
        }
    }

    // 设置内容
    public void setCardContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            mTvCardContent.setText(content);
        }
    }

    // 设置Card区域背景色
    public void setCardBg(int colorResId) {
        // The argument goes straight to setBackgroundColor, which reads it as an ARGB color value,
        // not as a resource id.
        mRlPersonInfo.setBackgroundColor(colorResId);
    }

    // 设置新消息的数目
    public void setNewMsgCount(int newMsgCount) {
        // A count of 5 shows "5" on the ic_new_msg_card drawable. A count of 0 or any negative
        // number clears the text and sets background resource 0, which removes the background and
        // hides the badge.
        if (newMsgCount > 0) {
            mTvNewMsgCount.setText(String.valueOf(newMsgCount));
            mTvNewMsgCount.setBackgroundResource(R.drawable.ic_new_msg_card);
        } else {
            mTvNewMsgCount.setText("");
            mTvNewMsgCount.setBackgroundResource(0);
        }
    }

}
