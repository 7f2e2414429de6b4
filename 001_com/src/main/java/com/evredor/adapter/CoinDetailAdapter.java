/*
 * Renders trade records as rows of a coin ledger, inflating one item_coin_detail view per record.
 * onBindViewHolder fills a row only when the record's money type is "coins". For those rows it
 * takes the heading from tradeType with TITLE, colours and signs the amount, and picks a detail
 * sentence by trade type. It then passes that sentence to stringFormat, which styles a leading
 * word. Records of any other money type get a blank heading, amount and detail, and every row
 * shows its trade date through DateUtils.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.DealDetail;
import com.evredor.utils.DateUtils;
import com.evredor.utils.SysUtils;

import java.util.List;

/**
 * Holds the caller's list by reference, and getItemCount and binding read it live, so the caller
 * must notify the adapter after changing that list.
 */
public class CoinDetailAdapter extends RecyclerView.Adapter<CoinDetailAdapter.ViewHolder> {
	private Context context;
    private List<DealDetail.TradeRecordsBean> data;
    /**
     * Selectors passed to tradeType: TITLE picks the row heading, and any other value, CONTENT
     * here, picks the detail text.
     */
    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    public CoinDetailAdapter(Context context, List<DealDetail.TradeRecordsBean> data) {
    	this.context = context;
        this.data = data;
    }

	@Override
	public CoinDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_coin_detail, parent, false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(CoinDetailAdapter.ViewHolder holder, int position) {
		// RecyclerView supplies a position from 0 to getItemCount() - 1, which is the list's
		// current size.
		DealDetail.TradeRecordsBean bean = data.get(position);
			// Putting the constant first keeps a null money type from throwing, and such records
			// take the blank branch below.
			if("coins".equals(bean.getMoney_type())) {
				holder.styleName.setText(tradeType(bean.getTrade_type(), TITLE));
				// Only a strictly positive amount gets the plus sign and font_black, so zero and
				// negative amounts use account_blue and 0 shows as "0". The amount is cast to int,
				// so any fraction is dropped toward zero.
				if(bean.getMoney() > 0) {
					holder.coins.setTextColor(context.getResources().getColor(R.color.font_black));
					holder.coins.setText("+" + (int)bean.getMoney());
				}else {
					holder.coins.setTextColor(context.getResources().getColor(R.color.account_blue));
					// The empty-string prefix turns the int into text, so setText(CharSequence)
					// runs rather than setText(int), which would treat the number as a string
					// resource id. A negative value already carries its own minus sign, e.g. -5
					// shows "-5".
					holder.coins.setText("" + (int)bean.getMoney());
				}
				// Each branch below also requires its name field to be non-empty, otherwise the
				// chain falls to the final else. For example, a purchase_course record without a
				// course name gets tradeType's CONTENT for purchase_course, which is "", so the
				// detail line is blank.
				if ("purchase_course".equals(bean.getTrade_type()) && !TextUtils.isEmpty(bean.getCourse_name())) {
					String info = String.format(context.getResources().getString(R.string.course_subscribe_xx), bean.getCourse_name());
					stringFormat(holder.detailInfo, context.getResources().getString(R.string.you), info);
				}else if ("sell_course".equals(bean.getTrade_type()) && !TextUtils.isEmpty(bean.getCourse_name())) {
					String info = String.format(context.getResources().getString(R.string.course_was_subscribe_xx), bean.getCourse_name());
					// A null nickname becomes "" because stringFormat reads the lead's length, and
					// an empty lead leaves the sentence unstyled with no leading space.
					stringFormat(holder.detailInfo, bean.getNick_name() == null ? "" : bean.getNick_name(), info);
				}else if ("thank_homework".equals(bean.getTrade_type()) && !TextUtils.isEmpty(bean.getNick_name())) {
					String info = String.format(context.getResources().getString(R.string.rewarded), bean.getNick_name());
					stringFormat(holder.detailInfo, context.getResources().getString(R.string.you), info);
				}else if ("thanked_homework".equals(bean.getTrade_type()) && !TextUtils.isEmpty(bean.getNick_name())) {
					String info = String.format(context.getResources().getString(R.string.was_rewarded), bean.getNick_name());
					stringFormat(holder.detailInfo, context.getResources().getString(R.string.you), info);
				}else if ("purchase_coins".equals(bean.getTrade_type())){
					//交易详情购买金币
					if("zh".equals(SysUtils.getLang())) {
						stringFormat(holder.detailInfo, context.getResources().getString(R.string.you), tradeType(bean.getTrade_type(), CONTENT));
					}else {
						stringFormat(holder.detailInfo, "", tradeType(bean.getTrade_type(), CONTENT));
					}
				}else if ("study_add".equals(bean.getTrade_type()) && !TextUtils.isEmpty(bean.getCourse_name())) {
					stringFormat(holder.detailInfo, "", context.getResources().getString(R.string.coins_add_content));
				}else if ("study_minus".equals(bean.getTrade_type()) && !TextUtils.isEmpty(bean.getCourse_name())) {
					String content = String.format(context.getResources().getString(R.string.reduce_coins_form_course), bean.getCourse_name());
					stringFormat(holder.detailInfo, context.getResources().getString(R.string.you), content);
				}else if ("present_coins".equals(bean.getTrade_type()) && !TextUtils.isEmpty(bean.getNick_name())) {
					//交易详情赠送金币
					if("zh".equals(SysUtils.getLang())){
						stringFormat(holder.detailInfo, bean.getNick_name(), context.getResources().getString(R.string.other_recharge_coin));
					}else{
						String content = context.getResources().getString(R.string.other_recharge_coin) + " " + bean.getNick_name();
						stringFormat(holder.detailInfo, "", content);
					}
				} else if ("fired_game".equals(bean.getTrade_type())) {
					stringFormat(holder.detailInfo, "", context.getString(R.string.game_change_content));
				}else if ("account_init".equals(bean.getTrade_type())) {
					//新用户注册送金币
					String content = String.format(context.getString(R.string.register_award_content_xx), String.valueOf((int) bean.getMoney()));
					stringFormat(holder.detailInfo, "", content);
				}else if ("heartBuy".equals(bean.getTrade_type())) {
					stringFormat(holder.detailInfo, "", context.getString(R.string.buy_coins_content));
				}else if ("liveToReward".equals(bean.getTrade_type())) {
					stringFormat(holder.detailInfo, "", context.getString(R.string.live_to_reward_content));
				}else if ("liveFromReward".equals(bean.getTrade_type())) {
					stringFormat(holder.detailInfo, "", context.getString(R.string.live_from_reward_content));
				}else if ("new_user_draw".equals(bean.getTrade_type())) {
					//领取新人赠送金币
					stringFormat(holder.detailInfo, "", context.getString(R.string.novice_gift_coins_content));
				}else {
					// Reached by any other trade type, and by any type above whose required name
					// was empty; an unknown type yields "", which stringFormat shows as an empty
					// line.
					stringFormat(holder.detailInfo, "", tradeType(bean.getTrade_type(), CONTENT));
				}
			}else {
				// Holders are reused, so the texts are blanked here; without this a non-coin
				// record would show the text of whichever record was last bound to the holder.
				holder.styleName.setText("");
				holder.coins.setText("");
				holder.detailInfo.setText("");
			}
			// Runs for every record, and getTrade_date() is unboxed through longValue(), so each
			// record needs a non-null trade date.
			holder.time.setText(DateUtils.getDetailTimeByLan(bean.getTrade_date().longValue()));
	}

	@Override
	public int getItemCount() {
		// Counts every record, including those that bind as blank rows.
		return data.size();
	}

	/**
	 * Looks up the row's views once when the row is inflated, so binding needs no findViewById
	 * calls.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder{
		TextView styleName, detailInfo, coins, time, tvHanding, tvFreezeDate;
		public ViewHolder(View view){
			super(view);
			styleName = (TextView) view.findViewById(R.id.tv_detail_style_name);
			detailInfo = (TextView) view.findViewById(R.id.tv_detail_info);
			coins = (TextView) view.findViewById(R.id.tv_coins);
			time = (TextView) view.findViewById(R.id.tv_detail_time);
			tvHanding = view.findViewById(R.id.tv_in_hand);
			tvFreezeDate = view.findViewById(R.id.tv_info);
		}
	}
	/**
	 * Maps a trade type to a localized string, giving a heading when titleOrContent equals TITLE
	 * and the detail text otherwise. Several types share a heading; purchase_course, study_minus
	 * and purchase_course_chapter all use purchase_course1. A null or unknown type matches no
	 * branch and yields "" for both selectors. Types with no detail text, such as account_init,
	 * yield "" for CONTENT.
	 */
	public String tradeType(String type, String titleOrContent){
		if ("account_init".equals(type)) {
			return TITLE.equals(titleOrContent)? context.getString(R.string.register_award_title) : "";
		}else if ("perfect_user_info".equals(type)){
			return TITLE.equals(titleOrContent)? context.getString(R.string.task) : context.getString(R.string.perfect_user_info_content);
		}else if ("purchase_course".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.purchase_course1) : "";
		}else if ("sell_course".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.sell_course) : context.getString(R.string.sell_course_content);
		}else if ("thank_homework".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.thank_homework1) : context.getString(R.string.thank_homework_content);
		}else if ("thanked_homework".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.thanked_homework1) : context.getString(R.string.thank_homework_content);
		}else if ("purchase_homeworks".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.thank_homework1) : context.getString(R.string.purchase_homeworks_content);
		}else if ("study_add".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.sell_course) : context.getString(R.string.study_add_content);
		}else if ("study_minus".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.purchase_course1) : context.getString(R.string.study_minus_content);
		}else if ("fired_game_add".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.fired_game_add1) : context.getString(R.string.fired_game_add_content);
		}else if ("fired_game_minus".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.fired_game_minus1) : context.getString(R.string.fired_game_minus_content);
		}else if ("fired_game_activity".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.fired_game_add1) : "";
		} else if ("bind_phonenumber".equals(type)){
			return TITLE.equals(titleOrContent) ? context.getString(R.string.coin_task) : context.getString(R.string.bind_phonenumber_content);
		} else if ("bind_email".equals(type)){
			return TITLE.equals(titleOrContent) ? context.getString(R.string.coin_task) : context.getString(R.string.bind_email_content);
		} else if ("boss_challenged".equals(type)){
			return TITLE.equals(titleOrContent) ? context.getString(R.string.fired_game_add1) : "";
		} else if ("email_confirmed".equals(type)){
			return TITLE.equals(titleOrContent) ? context.getString(R.string.coin_task) : context.getString(R.string.email_confirmed_content);
		} else if ("mark_homeworks".equals(type)){
			return TITLE.equals(titleOrContent) ? context.getString(R.string.thanked_homework1) : context.getString(R.string.mark_homeworks_content);
		} else if ("write_homeworks".equals(type)){
			return TITLE.equals(titleOrContent) ? context.getString(R.string.thanked_homework1) : context.getString(R.string.write_homeworks_content);
		} else if ("purchase_coins".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.buy_coins) : context.getString(R.string.purchase_coins_content);
		} else if ("purchase_course_chapter".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.purchase_course1) : context.getString(R.string.purchase_course_chapter_content);
		} else if ("present_coins".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.buy_coins) : "";
		} else if ("fired_game".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.game_change) : "";
		} else if ("daily_sign_in".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.login) : context.getString(R.string.daily_sign_in_content);
		} else if ("share_get".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.share_getcoin) : context.getString(R.string.share_get_content);
		} else if ("open_official_course".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.launch_course) : context.getString(R.string.open_official_course_content);
		} else if ("member_gave_coins".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.buy_member) : context.getString(R.string.member_gave_coins_content);
		} else if ("v39_update_gave".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.up_send) : context.getString(R.string.v39_update_gave_content);
		} else if ("cash_apply".equals(type)) {
			// cash_apply is the only type here with an empty heading and non-empty detail text.
			return TITLE.equals(titleOrContent) ? "" : context.getString(R.string.cash_apply_content);
		}else if ("heartBuy".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.buy_coins) : "";
		}else if ("liveToReward".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.live_to_reward_title) : "";
		}else if ("liveFromReward".equals(type)) {
			return TITLE.equals(titleOrContent) ? context.getString(R.string.live_from_reward_title) : "";
		}else if ("new_user_draw".equals(type)) {
			//领取新人赠送
			return TITLE.equals(titleOrContent) ? context.getString(R.string.novice_gift_title) : "";
		}else {
			return "";
		}
	}
	/**
	 * Joins lead and rest and applies the trade_info1 style to the first lead.length() characters,
	 * which is exactly lead. Example: "You" and "bought X" become "You bought X", with characters
	 * 0 to 3 styled. An empty lead gives no separator and a zero-length span, so the whole text
	 * stays plain. lead must be non-null, since its length is read for the span.
	 */
	private void stringFormat(TextView textView, String lead, String rest){
		String string;
		if (!TextUtils.isEmpty(lead)){
			string = lead + " " + rest;
		}else {
			string = lead + rest;
		}
		SpannableString spannableString = new SpannableString(string);
		TextAppearanceSpan textAppearanceSpanR = new TextAppearanceSpan(context, R.style.trade_info1);
		// SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either end of the span take the style
		// too, which matters only if the text is edited after it is set.
		spannableString.setSpan(textAppearanceSpanR, 0, lead.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		// BufferType.SPANNABLE keeps the text as a Spannable so its span stays applied.
		textView.setText(spannableString, TextView.BufferType.SPANNABLE);
	}


}
