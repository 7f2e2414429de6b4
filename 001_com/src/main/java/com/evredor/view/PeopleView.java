/*
 * Shows one partner as a round avatar and a nickname, inflated from layout_people_view into this
 * LinearLayout. The constructor reads a size ratio and a number from the PeopleView styleable. It
 * then sizes the avatar and the name width as that ratio of half the screen width. Both updateView
 * overloads load the photo through ImageLoader, with default_avatar as placeholder and error
 * image, and set the nickname from their bean type.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.LearnPartnerWrapper;
import com.evredor.bean.UserPartner;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

public class PeopleView extends LinearLayout {

    private de.hdodenhof.circleimageview.CircleImageView circleImageView;
    private TextView tvName;
    private float ratio;
    private int number;

    //屏幕宽度
    private int screenWidth;
    private Context mContext;

    public PeopleView(Context context) {
        this(context, null);
    }

    public PeopleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeopleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_people_view, this);
        circleImageView = (de.hdodenhof.circleimageview.CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PeopleView);
        // Attributes are read by index: index 1 is ratio (default 0.24) and index 0 is number
        // (default 1).
        ratio = typedArray.getFloat(1, 0.24f);
        number = typedArray.getInteger(0, 1);
        typedArray.recycle();

        screenWidth = DensityUtils.getScreenWidth();
        // Integer halving happens before the float multiply. On a 1080 px screen, 1080 / 2 = 540,
        // times 0.24 is 129.6, truncated to 129 px for the avatar's width and height and the name
        // width.
        circleImageView.getLayoutParams().width = (int) ((screenWidth / 2) * ratio);
        circleImageView.getLayoutParams().height = (int) ((screenWidth / 2) * ratio);
        int i = (int) ((screenWidth / 2) * ratio);
        tvName.getLayoutParams().width = i;

    }

    public void updateView(LearnPartnerWrapper.StudyStateBean.UsersBean bean) {

        ImageLoader.show(mContext, bean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, circleImageView, false);
        tvName.setText(bean.getNickname());
    }

    public void updateView(UserPartner userPartner) {

        ImageLoader.show(mContext, userPartner.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, circleImageView, false);
        tvName.setText(userPartner.getNickname());
    }
}
