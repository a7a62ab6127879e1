/*
 * Title bar that inflates its own layout into itself and forwards clicks on its back and right
 * text views to one listener of its nested OnClickListener type. Clicks are dropped while no
 * listener is set, and the back view becomes visible only through showBack.
 */
package com.talletra.fxry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletra.fxry.R;

/**
 * 标题栏：返回键、标题、右侧按钮
 */
public class NavigationView extends RelativeLayout {

    private TextView mTvBack; // 返回键，调用showBack后显示
    private TextView mTvTitle; // 标题
    private TextView mTvRight; // 右侧按钮
    /**
     * One listener serves both buttons; setting a new one replaces the old, and passing null
     * silences both.
     */
    private OnClickListener mListener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    // 初始化View
    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout to this RelativeLayout, so the
        // lookups below search its children.
        View rootView = View.inflate(context, R.layout.view_navigation, this);
        mTvBack = (TextView) rootView.findViewById(R.id.tv_nav_back);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_nav_title);
        mTvRight = (TextView) rootView.findViewById(R.id.tv_nav_right);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each click, so a listener set after construction still takes effect.
                if (mListener != null) {
                    mListener.onBackClick();
                }
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick();
                }
            }
        });
    }

    // 设置标题
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    // 显示返回键
    public void showBack() {
        mTvBack.setVisibility(View.VISIBLE);
    }

    /**
     * An overload, not an override: it takes the nested interface, so a View.OnClickListener
     * passed in goes to View's own method instead.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Implementers must supply both callbacks, even when the right button is not used.
     */
    public interface OnClickListener {
        void onBackClick();

        void onRightClick();
    }
}
