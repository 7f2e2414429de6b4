/*
 * Lists IM conversations as share targets in three row layouts: class tribes, other tribes and
 * one-to-one chats. getItemViewType picks the layout by parsing the tribe notice JSON in
 * getTribeNotice, and getView then inflates or reuses the matching holder and fills in the name
 * and head image. A tribe without a parsable notice is shown as a plain group while getTribeInfo
 * asks the server for it; success and failure both post UpdateTribeStateEvent so a listener can
 * redraw the list. One-to-one heads go through ContactHeadLoadHelper, whose loading loadAsyncTask
 * starts with the count set by setMax_visible_item_count.
 */
package com.evredor.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.kit.common.AsyncBaseAdapter;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.kit.contact.ContactHeadLoadHelper;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.evredor.R;
import com.evredor.activity.classmate.IGetTribeInfoListener;
import com.evredor.bean.event.UpdateTribeStateEvent;
import com.evredor.bean.im.TribeNotice;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class SelectShareOneoAdapter extends AsyncBaseAdapter
{
	private List<YWConversation> mData;
	private Context mContext;
	/**
	 * Passed to the head loader in loadAsyncTask; stays 0 until setMax_visible_item_count is
	 * called.
	 */
	private int max_visible_item_count;
	private ContactHeadLoadHelper mContactHeadLoadHelper;

	public SelectShareOneoAdapter(List<YWConversation> mData, Context context)
	{
		this.mData = mData;
		this.mContext = context;
		// The context must be an Activity, since the head loader is built from it through this
		// cast.
		mContactHeadLoadHelper = new ContactHeadLoadHelper((Activity) this.mContext, this);
	}

	@Override
	public int getCount()
	{
		return mData == null ? 0 : mData.size();
	}

	@Override
	public YWConversation getItem(int position)
	{
		return mData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * The three view types run from 0 to 2, matching getViewTypeCount, because ListView needs each
	 * type to lie in [0, count).
	 */
	private static final int TRIBE_CLASS = 0;
	private static final int TRIBE_GROUP = 1;
	private static final int P2P = 2;

	@Override
	public int getViewTypeCount()
	{
		return 3;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Tribes start as TRIBE_GROUP and become TRIBE_CLASS only when the notice parses with
		// group_type class; every other conversation type is P2P.
		int viewType = TRIBE_GROUP;
		YWConversation conversation = mData.get(position);
		if (conversation.getConversationType() == YWConversationType.Tribe) {
			YWTribeConversationBody conversationBody = (YWTribeConversationBody) conversation.getConversationBody();
			YWTribe ywTribe = conversationBody.getTribe();
			TribeNotice tribeNotice = getTribeNotice(ywTribe.getTribeNotice());
			if (tribeNotice != null) {
				if ("class".equals(tribeNotice.getGroup_type())) {
					viewType = TRIBE_CLASS;
				}
			} else {
				// With no parsable notice the row stays a group and a server fetch starts. This
				// happens on every call for such a row, including the call getView makes, and both
				// outcomes post the same event.
				getTribeInfo(conversation, new IGetTribeInfoListener() {
					@Override
					public void success(YWTribe ywTribe) {
						EventBus.getDefault().post(new UpdateTribeStateEvent());
					}

					@Override
					public void failure() {
						EventBus.getDefault().post(new UpdateTribeStateEvent());
					}
				});
			}
		} else {
			viewType = P2P;
		}
		return viewType;
	}

	@Override
	public void loadAsyncTask()
	{
		mContactHeadLoadHelper.setMaxVisible(max_visible_item_count);
		mContactHeadLoadHelper.loadAyncHead();
	}

	/**
	 * Returns null for a null or empty notice and for any JSON error. A class notice needs
	 * group_type, icon, notice and managers, and a missing key makes getString throw, so the whole
	 * notice becomes null; other types need only group_type and notice. For example
	 * {"group_type":"class","icon":"i","notice":"n","managers":["a"]} gives a class notice with
	 * one manager, while the same JSON without icon gives null and the row shows as a plain group.
	 */
	private TribeNotice getTribeNotice(String notice) {
		if (!TextUtils.isEmpty(notice)) {
			try {
				JSONObject updateInfo = new JSONObject(notice);
				TribeNotice tribeNotice = new TribeNotice();
				List<String> managers = new ArrayList<>();
				String groupType = updateInfo.getString("group_type");
				if ("class".equals(groupType)) {
					tribeNotice.setGroup_type(updateInfo.getString("group_type"));
					tribeNotice.setIcon(updateInfo.getString("icon"));
					tribeNotice.setNotice(updateInfo.getString("notice"));
					JSONArray jsonArray = updateInfo.getJSONArray("managers");
					for (int i = 0; i < jsonArray.length(); i++) {
						managers.add(jsonArray.getString(i));
					}
					tribeNotice.setManagers(managers);
					return tribeNotice;
				} else {
					tribeNotice.setGroup_type(groupType);
					tribeNotice.setNotice(updateInfo.getString("notice"));
					return tribeNotice;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	private void getTribeInfo(final YWConversation conversation, final IGetTribeInfoListener listener) {
		YWTribeConversationBody conversationBody = (YWTribeConversationBody) conversation.getConversationBody();
		YWTribe ywTribe = conversationBody.getTribe();
		IYWTribeService mTribeService = LoginSampleHelper.getInstance().getIMKit().getTribeService();
		// The fetched tribe is taken as the first callback result; progress reports are ignored.
		mTribeService.getTribeFromServer(new IWxCallback() {
			@Override
			public void onSuccess(Object... result) {
				listener.success((YWTribe)result[0]);
			}

			@Override
			public void onError(int code, String info) {
				listener.failure();
			}

			@Override
			public void onProgress(int progress) {

			}
		}, ywTribe.getTribeId());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		RoundImageViewHolder tribeClassHolder = null;
		RoundImageViewHolder tribeGroupHolder = null;
		// The type is worked out before the recycled view is used. ListView only hands back a
		// convertView built for the same view type, which keeps the tag casts below matching.
		int type = getItemViewType(position);
		if (convertView == null) {
			if (type == TRIBE_CLASS) {
				tribeClassHolder = new RoundImageViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_share_one_class_item, null);
				tribeClassHolder.imgHead = (RoundAngleImageView) convertView.findViewById(R.id.head);
				tribeClassHolder.tvName = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(tribeClassHolder);
			} else if (type == TRIBE_GROUP) {
				tribeGroupHolder = new RoundImageViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_share_one_group_item, null);
				tribeGroupHolder.imgHead = (RoundAngleImageView) convertView.findViewById(R.id.head);
				tribeGroupHolder.tvName = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(tribeGroupHolder);
			} else {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_share_one_item, null);
				holder.imgHead = (CircleImageView) convertView.findViewById(R.id.head);
				holder.tvName = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			}
		} else {
			if (type == TRIBE_CLASS) {
				tribeClassHolder = (RoundImageViewHolder) convertView.getTag();
			} else if (type == TRIBE_GROUP) {
				tribeGroupHolder = (RoundImageViewHolder) convertView.getTag();
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
		}
		String conversationId = "";
		YWConversation conversation = mData.get(position);
		if (type == TRIBE_CLASS) {
			YWTribeConversationBody conversationBody = (YWTribeConversationBody) conversation.getConversationBody();
			YWTribe ywTribe = conversationBody.getTribe();
			// This repeats the parse that made the row TRIBE_CLASS, so the notice here is known to
			// have had an icon key.
			TribeNotice tribeNotice = getTribeNotice(ywTribe.getTribeNotice());
			YWTribe tribe = conversationBody.getTribe();
			conversationId = tribe.getTribeName();
			tribeClassHolder.tvName.setText(conversationId);
			try {
				// Any exception while loading the icon is caught and ignored, leaving the row with
				// its name only.
				ImageLoader.show(mContext, tribeNotice.getIcon(), R.drawable.default_avatar, R.drawable.default_avatar,
						tribeClassHolder.imgHead, false);
			} catch (Exception e) {

			}
		} else if (type == TRIBE_GROUP) {
			YWTribeConversationBody conversationBody = (YWTribeConversationBody) conversation.getConversationBody();
			YWTribe tribe = conversationBody.getTribe();
			conversationId = tribe.getTribeId() + "";
			conversationId = tribe.getTribeName();
			tribeGroupHolder.tvName.setText(conversationId);
			try {
				// Group tribes show the default tribe head image instead of an icon from the
				// notice.
				ImageLoader.show(mContext, R.drawable.aliwx_tribe_head_default, tribeGroupHolder.imgHead, false);
			} catch (Exception e) {

			}
		} else {
			// The head is handed to the helper rather than loaded here; the helper's loading runs
			// from loadAsyncTask.
			setHeadBitmap(conversation, holder.imgHead);
			conversationId = getConversationName(conversation);
			holder.tvName.setText(conversationId);
		}
		return convertView;
	}

	public void setMax_visible_item_count(int max_visible_item_count) {
		this.max_visible_item_count = max_visible_item_count;
	}

	public static class ViewHolder
	{
		public CircleImageView imgHead = null;
		public TextView tvName = null;
	}

	public static class RoundImageViewHolder {
		public RoundAngleImageView imgHead = null;
		public TextView tvName = null;
	}

	private void setHeadBitmap(YWConversation cvs, ImageView imageView)
	{
		if (imageView != null) {
			mContactHeadLoadHelper.setHeadView(imageView, cvs);
		}
	}

	/**
	 * The name lookup starts from the user id and takes the profile show name when it is
	 * non-empty. Otherwise it falls back to the show name of the WXAPI contact, used even if empty
	 * when that contact is found; if neither lookup finds a contact, the user id stays.
	 */
	private String getConversationName(YWConversation conversation)
	{
		String cvsName;
		YWP2PConversationBody conversationBody = (YWP2PConversationBody) conversation.getConversationBody();
		IYWContact ywContact = conversationBody.getContact();
		cvsName = ywContact.getUserId();
		String conversationId = cvsName;
		IYWContact contact = IMUtility.getContactProfileInfo(conversationId, ywContact.getAppKey());
		if (contact != null && !TextUtils.isEmpty(contact.getShowName())) {
			cvsName = contact.getShowName();
		} else {
			WxLog.w("ConversationAdapter", "contact null");
			contact = WXAPI.getInstance().getWXIMContact(conversationId);
			if (contact != null) {
				cvsName = contact.getShowName();
			}
		}
		return cvsName;
	}
}
