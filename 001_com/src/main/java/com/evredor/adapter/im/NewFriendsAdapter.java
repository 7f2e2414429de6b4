/*
 * Binds a list of friend requests to rows showing avatar, nickname and an accept button, and sends
 * each acceptance to the server. A tap on accept shows the shared progress dialog and calls the
 * add_friend endpoint with the signed-in user's device id, verify token and user id plus the
 * requester's id. The asynchronous callback swaps the accept button for the agreed label on
 * success and closes the dialog on either outcome. With no network the tap only shows an error
 * alert, and only when the foreground activity matches a fixed class name.
 */
package com.evredor.adapter.im;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.bean.im.SearchPersonBean;
import com.evredor.utils.AppManager;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.uilalertview.AlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewFriendsAdapter extends BaseAdapter {
    
    private Context mContext;
    private List<SearchPersonBean> mData;
    /**
     * One progress dialog is shared by all rows, so overlapping taps reuse it rather than stacking
     * dialogs; it is public, so code outside the adapter can reach it.
     */
    public CircleProgressDialog dialog;
    private User user;

    public NewFriendsAdapter(List<SearchPersonBean> mData, Context context, User user) {
        this.mData = mData;
        this.mContext = context;
        this.user = user;
        this.dialog = new CircleProgressDialog(context, context.getString(R.string.logining));
    }
    
    @Override
    public int getCount() {
        // A null or empty list gives 0 rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0 ;
    }

    @Override
    public SearchPersonBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder ;
		// A recycled view without a ViewHolder tag is treated like a fresh one and re-inflated, so
		// the cast in the else branch only runs on views this adapter built.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_im_new_friends, null);
			holder.imgAvatar = (CircleImageView) convertView.findViewById(R.id.item_avatar);
			holder.tvName = (TextView) convertView.findViewById(R.id.item_name);
			holder.tvWords = (TextView) convertView.findViewById(R.id.item_words);
			holder.tvAccept = (TextView) convertView.findViewById(R.id.item_accept);
			holder.tvAgreed = (TextView) convertView.findViewById(R.id.item_agreed);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final SearchPersonBean bean = mData.get(position);
		
		// With no photo URL the default avatar is shown, so a recycled row does not keep the
		// previous row's avatar.
		if (!TextUtils.isEmpty(bean.getPhoto())) {
            ImageLoader.show(mContext, bean.getPhoto(), R.drawable.default_avatar, holder.imgAvatar, false);
		} else {
			holder.imgAvatar.setImageResource(R.drawable.default_avatar);
		}
		holder.tvName.setText(bean.getNickname());
		// Acceptance is not stored in the bean, so each bind resets the row to its unaccepted
		// state; a recycled row whose request was accepted shows the accept button again.
		holder.tvAccept.setVisibility(View.VISIBLE);
		holder.tvAgreed.setVisibility(View.GONE);

		// A new listener is set on every bind so that it captures this row's holder and bean
		// rather than those of the row the view last showed.
		holder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetworkOk(mContext)) {
                    // The isShowing check keeps a second tap from calling show on a dialog already
                    // up for another request.
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                    agreeFriendRequest(holder.tvAgreed, holder.tvAccept, bean.getUser_id());
                } else {
                    showNetErrorDialog();
                }
            }
        });
		
        return convertView;
    }
	
	private void agreeFriendRequest(final TextView agreedView, final TextView acceptView, String im_user_id)
	{
		// Retrofit delivers success or failure asynchronously; the result map is not read, so any
		// response that reaches success counts as an accepted request.
		RestClient.getApiService().add_friend(user.getDeviceid(), user.getVerify(), user.getUserId(), im_user_id, new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> result, Response response) {
                agreedView.setVisibility(View.VISIBLE);
                acceptView.setVisibility(View.GONE);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the row keeps its accept button, so the user can tap again.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
	}
	
	public static class ViewHolder {
		public CircleImageView imgAvatar;
		public TextView tvName;
        public TextView tvWords;
        public TextView tvAccept;
        public TextView tvAgreed;
	}
    
    public void showNetErrorDialog() {
        try {
            AppManager.getAppManager();
            Activity act = AppManager.currentActivity();
            // The alert needs an Activity, so it is shown only when a current activity exists and
            // its class name equals the fixed string; otherwise the tap shows nothing. Any
            // exception while building the dialog is printed and dropped.
            if (act != null && "NewFriendsActivity".equals(act.getClass().getName())) {
                String errorTips = mContext.getResources().getString(R.string.net_disconnected);
                new AlertDialog(act).builder().setMsg(errorTips)
                        .setNegativeButton(mContext.getString(R.string.OK), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
