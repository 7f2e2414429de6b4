/*
 * Lets the user withdraw funds to a bound bank card. Each onResume asks the server for the user's
 * card list, shows only the first card with its number masked, and records whether withdrawal is
 * allowed. The amount field's watcher limits input to at most two decimals and blocks leading
 * zeros. Submitting checks the amount, the password and the permission flag, then sends the apply
 * request and opens the completion screen, whose result clears the form and posts an
 * AccountChangeEvent. EventBus events can prefill the add-card screen's values or trigger a reload
 * of the card list.
 */
package com.evredor.fragments.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.mine.AppendBankCardActivity;
import com.evredor.activity.mine.EnchashmentCompleteActivity;
import com.evredor.bean.BankCard;
import com.evredor.bean.CardListBean;
import com.evredor.bean.CoinsGet;
import com.evredor.bean.event.AccountChangeEvent;
import com.evredor.bean.event.BankCardEvent;
import com.evredor.bean.event.RemeberEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.MathUtil;
import com.evredor.utils.Password;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @Description 提现
 */

public class EnchashmentFragment extends BaseFragment implements View.OnClickListener{
    //页面名称
    public static final String PAGE_NAME = "M22";
    private final String SERVICE_URL = "http://static.example/pay/index.html";
    private RelativeLayout rlCard;
    private EditText etInputNum;
    private EditText etPassword;
    private ImageView imgClearNum;
    private TextView tvBank;
    private TextView tvCardID;
    private TextView tvNum;
    private LinearLayout llComplete;
    private TextView tvProblem;
    private LinearLayout llAddCard;
    private LinearLayout llEnchasment;
    private User user;
    /**
     * Card list returned by the server; replaced on each successful load, and only element 0 is
     * ever shown or used for withdrawal.
     */
    private  List<CardListBean> data = new ArrayList<CardListBean>();
    private static final int REQUESTCODE = 100;

    /**
     * One shared alert whose message is replaced before each show by checkInput.
     */
    private AlertDialog checkDataDialog;

    /**
     * 转圈dialog
     */
    private CircleProgressDialog loadingDialog;

    /**
     * Values handed to AppendBankCardActivity; set from the first loaded card, or from a
     * RemeberEvent while no card is bound.
     */
    private String bankName = "";
    private String bankDeposit = "";
    private String cardNum = "";
    private String id = "";

    /**
     * Set true when a loaded list has cards or a "bankCard" event arrives; once true, RemeberEvent
     * no longer overwrites the card values.
     */
    private boolean isBindBank = false;
    /**
     * Starts at 0.0 until setAvailableMoney is called, so until then checkInput rejects every
     * positive amount.
     */
    private double availableMoney = 0.0;
    /**
     * Server's can_apply flag; checkInput refuses to submit while it is false.
     */
    private boolean isCash = false;

    public static EnchashmentFragment newInstance(){
        EnchashmentFragment fragment = new EnchashmentFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is guarded so a re-created view does not register twice; onDestroy
        // unregisters.
        View view = inflater.inflate(R.layout.fragment_enchashment,null);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // initData must run before onResume, because getDatas reads user for the request
        // parameters.
        initData();
        initDialog();
        initView(view);
        KuyuApplication.curPageName = PAGE_NAME;
        return view;
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
    }

    private void initDialog(){
        checkDataDialog = new com.evredor.view.uilalertview.AlertDialog(getContext()).builder().setMsg(getString(R.string.input_money))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from AppendBankCardActivity shows the newly added
        // card.
        getDatas();
    }

    private void getDatas(){
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
        RestClient.getApiService().bankList(user.getDeviceid(),user.getVerify(),user.getUserId(), new Callback<BankCard>() {
            @Override
            public void success(BankCard bankCard, Response response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((BaseActivity) getActivity()).closeProgressDialog();
                }
                if(bankCard != null){
                    isCash = bankCard.isCan_apply();
                    // A non-empty list switches the layout from the add-card row to the card and
                    // withdrawal sections.
                    data = bankCard.getCard_lists();
                    if(data.size() > 0 ){
                        isBindBank = true;
                        llAddCard.setVisibility(View.GONE);
                        rlCard.setVisibility(View.VISIBLE);
                        llEnchasment.setVisibility(View.VISIBLE);
                        tvBank.setText(data.get(0).getBank());
                        // Masks all but the last four digits, then keeps at most 16 characters: a
                        // 19-digit number becomes 15 stars plus 4 digits, trimmed to 12 stars plus
                        // the 4 digits.
                        String cardID = idCardReplaceWithStar(data.get(0).getCard_no());
                        if(cardID.length() > 16){
                            cardID =  cardID.substring((cardID.length()-16), cardID.length());
                        }
                        tvCardID.setText(cardID);
                        bankName = data.get(0).getBank();
                        bankDeposit = data.get(0).getSub_bank();
                        cardNum = data.get(0).getCard_no();
                        id = data.get(0).getId();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((BaseActivity) getActivity()).closeProgressDialog();
                }
                // On failure the add-card row is hidden and the other sections keep their current
                // visibility.
                llAddCard.setVisibility(View.GONE);
            }
        });
    }

    private void initView(View v){
        rlCard = (RelativeLayout)v.findViewById(R.id.rl_card);
        rlCard.setOnClickListener(this);
        etInputNum = (EditText) v.findViewById(R.id.et_input_sum);
        etPassword = (EditText) v.findViewById(R.id.et_input_password);
        etPassword.setTypeface(Typeface.DEFAULT);
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        imgClearNum = (ImageView) v.findViewById(R.id.img_clear_sum);
        imgClearNum.setOnClickListener(this);
        tvBank = (TextView) v.findViewById(R.id.tv_bank_name);
        tvCardID = (TextView) v.findViewById(R.id.tv_card_id);
        tvNum = (TextView) v.findViewById(R.id.tv_enchasment_sum);
        llComplete = (LinearLayout) v.findViewById(R.id.ll_complete);
        llComplete.setOnClickListener(this);
        tvProblem = (TextView) v.findViewById(R.id.tv_have_problem);
        tvProblem.setOnClickListener(this);
        llAddCard = (LinearLayout) v.findViewById(R.id.ll_add_card);
        llAddCard.setOnClickListener(this);
        llEnchasment = (LinearLayout) v.findViewById(R.id.ll_enchashment);
        // Shows any amount passed to setAvailableMoney before the view existed.
        tvNum.setText(MathUtil.formatNum(availableMoney));

        etInputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除"."后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts digits after the dot: for "12.345", 6 - 1 - 2 = 3 > 2, so the text is
                    // cut to "12.34". Calling setText runs the watcher again, but the shorter text
                    // passes unchanged.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etInputNum.setText(s);
                        etInputNum.setSelection(s.length());
                    }
                }
                //如果"."在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etInputNum.setText(s);
                    etInputNum.setSelection(2);
                }

                //如果起始位置为0,且第二位跟的不是".",则无法后续输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    etInputNum.setText(s.subSequence(0, 1));
                    etInputNum.setSelection(1);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_complete:
                // Submits only when a card is loaded, checkInput passes and the first card has a
                // number.
                if(data.size() > 0 && checkInput() && !TextUtils.isEmpty(data.get(0).getCard_no())){
                    if(loadingDialog == null){
                        // Created lazily because pickUpMoney's callbacks set it to null after
                        // dismissing it, so each submit gets a fresh dialog.
                        loadingDialog = new CircleProgressDialog(getContext(),"");
                    }
                    loadingDialog.show();
                    pickUpMoney();
                }
                break;
            case R.id.ll_add_card:
                goToAddBankCard();
                break;
            case R.id.rl_card:
                goToAddBankCard();
                break;
            case R.id.img_clear_sum:
                etInputNum.setText("");
                break;
            case R.id.tv_have_problem:
                openBrowserWithURL(SERVICE_URL);
                break;
        }
    }

    private void pickUpMoney() {
       //提取现金
        final double num = Double.parseDouble(etInputNum.getText().toString());
        RestClient.getApiService().apply(user.getDeviceid(), user.getVerify(), user.getUserId(),
                data.get(0).getId(), num, "CNY", Password.encrypt(etPassword.getText().toString().trim()),
                new Callback<CoinsGet>() {
                    @Override
                    public void success(CoinsGet coinsGet, Response response) {
                        try {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The response can arrive after the fragment has left its activity;
                        // without one there is nothing to start the completion screen from.
                        if (getActivity() == null) {
                            return;
                        }

                        Intent intent = new Intent(getActivity(), EnchashmentCompleteActivity.class);
                        intent.putExtra("bank", tvBank.getText().toString());
                        String cardNumber = tvCardID.getText().toString();
                        // The last four characters of the masked card text are the unmasked digits
                        // passed as the card tail.
                        String tailString = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
                        intent.putExtra("tailNumber", tailString);
                        intent.putExtra("sumMoney", num);
                        // Started for a result so onActivityResult can clear the form when the
                        // completion screen returns REQUESTCODE + 1.
                        startActivityForResult(intent, REQUESTCODE);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        try {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
    }


    /**
     * Checks run in order and the first failure shows its message and returns false: empty amount,
     * amount above availableMoney or not positive, empty or unmatched password, then the
     * permission flag. Example: with 100.0 available, entering 150 shows the input-money message.
     */
    private boolean checkInput(){
        boolean result = false;
        String num = etInputNum.getText().toString().trim();
        if(TextUtils.isEmpty(num)){
            checkDataDialog.setMsg(getString(R.string.input_money)).show();
            return result;
        }else{
            try {
                double number = Double.parseDouble(etInputNum.getText().toString());
                // Both values are passed as strings to MathUtil.compareBigDecimal, and a positive
                // result is treated as exceeding the balance.
                int flag = MathUtil.compareBigDecimal(number+"", availableMoney+"");
                if (flag > 0 || number <= 0) {
                    checkDataDialog.setMsg(getString(R.string.input_money)).show();
                    return result;
                }
            }catch (Exception e){

            }
            String pass = etPassword.getText().toString().trim();
            // The typed password is compared directly with the one stored on the cached user.
            if(TextUtils.isEmpty(pass) || !pass.equals(user.getPassword())){
                checkDataDialog.setMsg(getString(R.string.input_pass)).show();
                return result;
            }else{
                if(!isCash){
                    checkDataDialog.setMsg(getString(R.string.permission_check)).show();
                }else{
                    result = true;
                }
            }
        }
       return result;
    }

    private void goToAddBankCard(){
        Intent intent = new Intent(getActivity(), AppendBankCardActivity.class);
        // Passes the current card values to the add-card screen, which can be empty strings when
        // nothing is bound or remembered.
        intent.putExtra("bankName",bankName);
        intent.putExtra("bankDeposit",bankDeposit);
        intent.putExtra("cardNum",cardNum);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    /**
     * 用*隐藏卡号，只保留最后4位
     */
    public static String idCardReplaceWithStar(String idCard) {

        // The lookahead matches each digit followed by at least four more digits, so
        // "6222021234567890" becomes "************7890". Non-digit characters stay as they are.
        String idCardStar = replaceAction(idCard, "(?<=\\d{0})\\d(?=\\d{4})");
        return idCardStar;
    }

    /**
     * 内部方法
     */
    private static String replaceAction(String username, String regular) {
        return username.replaceAll(regular, "*");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemeberEvent event) {
        // Remembered input is only taken while no card is bound, so it cannot replace a loaded
        // card's details.
        if(!isBindBank){
            bankName = event.getBankNameStr();
            bankDeposit = event.getBankDepositStr();
            cardNum = event.getCardNumStr();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BankCardEvent event) {
        // Only the "bankCard" message marks the card as bound and reloads the list.
        if ("bankCard".equals(event.getMessage())) {
            isBindBank = true;
            getDatas();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUESTCODE:
                // Result code 101 means the withdrawal finished. The form is cleared, and other
                // subscribers are told the account changed.
                if(resultCode == REQUESTCODE + 1){
                    etPassword.setText("");
                    etInputNum.setText("");
                    EventBus.getDefault().post(new AccountChangeEvent());
                }
                break;
        }
    }

    /**
     * Can be called before onCreateView; tvNum is then null and the value is shown later by
     * initView.
     */
    public void setAvailableMoney(double money){
        this.availableMoney = money;
        if(tvNum != null){
            tvNum.setText(MathUtil.formatNum(money));
        }
    }

    private void openBrowserWithURL(String url){
        // An empty url opens nothing.
        if(!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            Intent bIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(bIntent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and closes the activity's progress dialog. Any exception
        // during this cleanup is caught and ignored.
        try {
            if(EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this);
            }
            if(getActivity()!=null && !getActivity().isFinishing()){
                ((BaseActivity) getActivity()).closeProgressDialog();
            }

        }catch (Exception e){

        }

    }
}
