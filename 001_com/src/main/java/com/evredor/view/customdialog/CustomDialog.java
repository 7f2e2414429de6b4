/*
 * Builds and shows centred pop-up sheets for confirmations, timed notices, push-permission prompts
 * and room invitations. Each show method inflates a fresh view binding, fills in text and images,
 * wires its buttons to the caller's listeners, then hands the root view to
 * CustomCenterSheet.getInstance. The resulting sheet is stored in mPopWindow, which is the only
 * state the methods share. Because dismiss and setDissmissListener act on that field, they act on
 * the sheet from the latest show call and are only meaningful after one. The Context must be an
 * Activity, since every show method casts it to one.
 */
package com.evredor.view.customdialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogCustomBinding;
import com.evredor.databinding.DialogForbidCustomBinding;
import com.evredor.databinding.DialogOpenPushBinding;
import com.evredor.databinding.DialogRoomInviteLayoutBinding;
import com.evredor.databinding.DialogSingleCustomBinding;
import com.evredor.databinding.DialogWarningCustomBinding;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.utils.ImageLoader;

public class CustomDialog {

    /**
     * Holds the sheet from the most recent show call; each show method replaces it, so dismiss
     * reaches only the latest sheet.
     */
    private CustomCenterSheet mPopWindow;

    /**
     * Used to inflate layouts and read string resources, and cast to Activity when a sheet is
     * built.
     */
    private Context mContext;

    public CustomDialog(Context context) {
        mContext = context;
    }


    /**
     * Two-button confirmation; neither button dismisses the sheet, so a listener that wants it
     * closed must call dismiss itself.
     */
    public void show(String content, String sureText, String cancelText,final View.OnClickListener listenerSure, final View.OnClickListener listenerCancel) {
        final DialogCustomBinding binding = DialogCustomBinding.inflate(LayoutInflater.from(mContext));
        // TextUtils.isEmpty treats both null and "" as empty, so the single-button overloads that
        // pass "" get a dialog without a cancel button.
        if (TextUtils.isEmpty(cancelText)) {
            binding.btnDialogCancel.setVisibility(View.GONE);
        }else{
            binding.btnDialogCancel.setText(cancelText);
        }
        binding.tvDialogContent.setText(content);
        binding.btnDialogSure.setText(sureText);
        // The caller's listener receives the sure button as its view; a null listener makes the
        // click do nothing.
        binding.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure) {
                    listenerSure.onClick(binding.btnDialogSure);
                }
            }
        });

        // The cancel listener is still attached when the button is hidden, but a gone view cannot
        // be clicked.
        binding.btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerCancel) {
                    listenerCancel.onClick(binding.btnDialogCancel);
                }
            }
        });
        // Passing a non-Activity Context here throws ClassCastException at the cast.
        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, binding.getRoot(), binding.llDialog);
        // The same non-focusable, not-outside-touchable setup is repeated before every show call
        // in this class.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * One-button variant on its own layout; as in show, the click does not close the sheet.
     */
    public void showSingleDialog(String content, String sureText, View.OnClickListener listenerSure) {
        final DialogSingleCustomBinding binding = DialogSingleCustomBinding.inflate(LayoutInflater.from(mContext));

        binding.tvDialogContent.setText(content);
        binding.btnDialogSure.setText(sureText);
        binding.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure) {
                    listenerSure.onClick(binding.btnDialogSure);
                }
            }
        });

        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, binding.getRoot(), binding.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Timed notice that confirms itself after four seconds unless the user presses the button
     * first.
     */
    public void showForbidDialog(String content, final String sure, final View.OnClickListener listenerSure) {
        final DialogForbidCustomBinding binding = DialogForbidCustomBinding.inflate(LayoutInflater.from(mContext));


        // The timer counts down 4000 ms in 1000 ms steps, relabelling the button on each tick and
        // clicking it when time runs out.
        final CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 2500 ms left renders as
                // "OK(2s)" when sure is "OK".
                binding.btnDialogSure.setText(sure + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Routing the timeout through performClick runs the same listener as a manual
                // press, so the caller sees one path whichever way the dialog ends.
                binding.btnDialogSure.performClick();
            }
        };

        countDownTimer.start();

        binding.tvDialogContent.setText(content);

        // The timer is cancelled before the listener runs, so a manual press is not followed by a
        // second click from onFinish; with a null listener neither cancel, callback nor dismiss
        // happens.
        binding.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure) {
                    countDownTimer.cancel();
                    listenerSure.onClick(binding.btnDialogSure);
                    dismiss();
                }
            }
        });

        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, binding.getRoot(), binding.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Same four-second auto-confirm flow as showForbidDialog, built on the warning layout.
     */
    public void showWarnDialog(String content, final String sure, final View.OnClickListener listenerSure) {
        final DialogWarningCustomBinding binding = DialogWarningCustomBinding.inflate(LayoutInflater.from(mContext));


        final CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnDialogSure.setText(sure + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                binding.btnDialogSure.performClick();
            }
        };

        countDownTimer.start();

        binding.tvDialogContent.setText(content);
        binding.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure) {
                    countDownTimer.cancel();
                    listenerSure.onClick(binding.btnDialogSure);
                    dismiss();
                }
            }
        });

        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, binding.getRoot(), binding.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Reuses the forbid layout with the four-second auto-confirm, adding a visible time line and a
     * stop-room image.
     */
    public void showStopCreateRoomDialog(String content, String time, final String sure, final View.OnClickListener listenerSure) {
        final DialogForbidCustomBinding binding = DialogForbidCustomBinding.inflate(LayoutInflater.from(mContext));


        final CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnDialogSure.setText(sure + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                binding.btnDialogSure.performClick();
            }
        };

        countDownTimer.start();

        // tvTime must be made visible here, since this layout is also used by showForbidDialog
        // without a time.
        binding.tvTime.setVisibility(View.VISIBLE);
        binding.imgBg.setImageResource(R.drawable.icon_stop_live_room);
        binding.tvDialogContent.setText(content);
        binding.tvTime.setText(time);
        binding.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure) {
                    countDownTimer.cancel();
                    listenerSure.onClick(binding.btnDialogSure);
                    dismiss();
                }
            }
        });

        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, binding.getRoot(), binding.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Forbid layout with auto-confirm and a visible time line, but it keeps the layout's default
     * image.
     */
    public void showKickedOutDialog(String content, String time, final String sure, final View.OnClickListener listenerSure) {
        final DialogForbidCustomBinding binding = DialogForbidCustomBinding.inflate(LayoutInflater.from(mContext));


        final CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnDialogSure.setText(sure + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                binding.btnDialogSure.performClick();
            }
        };

        countDownTimer.start();

        binding.tvTime.setVisibility(View.VISIBLE);
        binding.tvDialogContent.setText(content);
        binding.tvTime.setText(time);
        binding.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure) {
                    countDownTimer.cancel();
                    listenerSure.onClick(binding.btnDialogSure);
                    dismiss();
                }
            }
        });

        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, binding.getRoot(), binding.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }


    /**
     * Forbid layout with auto-confirm and a system-error image; no time line is shown.
     */
    public void showSystemErrorDialog(String content, final String sure, final View.OnClickListener listenerSure) {
        final DialogForbidCustomBinding binding = DialogForbidCustomBinding.inflate(LayoutInflater.from(mContext));


        final CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnDialogSure.setText(sure + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                binding.btnDialogSure.performClick();
            }
        };

        countDownTimer.start();

        binding.imgBg.setImageResource(R.drawable.icon_system_error);
        binding.tvDialogContent.setText(content);
        binding.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure) {
                    countDownTimer.cancel();
                    listenerSure.onClick(binding.btnDialogSure);
                    dismiss();
                }
            }
        });

        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, binding.getRoot(), binding.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Push-permission prompt whose close icon always dismisses, while the sure button dismisses
     * only after a non-null listener has run.
     */
    public void showOpenPushDialog( final View.OnClickListener listenerSure) {
        final DialogOpenPushBinding binding = DialogOpenPushBinding.inflate(LayoutInflater.from(mContext));

        // The title, button and content all use the application's shared bold typeface.
        binding.tvTitle.setTypeface(KuyuApplication.boldTypeface);

        binding.btnDialogSure.setTypeface(KuyuApplication.boldTypeface);
        binding. tvDialogContent.setTypeface(KuyuApplication.boldTypeface);

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure) {
                    listenerSure.onClick(binding.btnDialogSure);
                    dismiss();
                }
            }
        });

        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, binding.getRoot(), binding.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Same layout and button behaviour as showOpenPushDialog, but the content is replaced with the
     * trailer-specific string resource.
     */
    public void showTrailerPushDialog( final View.OnClickListener listener) {
        final DialogOpenPushBinding binding = DialogOpenPushBinding.inflate(LayoutInflater.from(mContext));

        binding.tvTitle.setTypeface(KuyuApplication.boldTypeface);

        binding.btnDialogSure.setTypeface(KuyuApplication.boldTypeface);
        binding.tvDialogContent.setTypeface(KuyuApplication.boldTypeface);
        binding.tvDialogContent.setText(mContext.getResources().getString(R.string.trailer_without_push_permission_tip));
        binding.imgClose.setOnClickListener(view -> dismiss());
        binding.btnDialogSure.setOnClickListener(view -> {
            if (null != listener) {
                listener.onClick(binding.btnDialogSure);
                dismiss();
            }
        });

        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, binding.getRoot(), binding.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }


    /**
     * Invitation card built from the room bean: title, photo, two language labels and a
     * highlighted nickname line.
     */
    public void showRoomInviteDialog(TalkRoomDetailBean talkRoomDetailBean, final View.OnClickListener listenerSure) {
        final DialogRoomInviteLayoutBinding binding = DialogRoomInviteLayoutBinding.inflate(LayoutInflater.from(mContext));
        binding.tvNick.setText(talkRoomDetailBean.getTitle());
        ImageLoader.show(mContext, talkRoomDetailBean.getPhoto(), binding.imgAvatar, false);
        binding.imgNational1.setText(talkRoomDetailBean.getSkillLanguageIcon());
        binding.imgNational2.setText(talkRoomDetailBean.getSkill_langGO());
        String invite_tip = mContext.getResources().getString(R.string.invite_live_tip);
        // The "--" marker in the string resource is replaced by the nickname in an orange font
        // tag. htmlEncode escapes it first, so a nickname "A<b" becomes "A&lt;b" and displays
        // literally. String.valueOf turns a null nickname into the text "null".
        invite_tip = invite_tip.replace("--","<font color='#FFB24F'>" + TextUtils.htmlEncode(String.valueOf(talkRoomDetailBean.getNickName())) + "</font>");
        // Html.fromHtml renders the font tag as colour, so only the nickname appears highlighted.
        binding.tvInvite.setText(Html.fromHtml(invite_tip));

        // Both the cancel text and the close icon only dismiss and never call the caller's
        // listener.
        binding.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The action button calls the listener but leaves the sheet open; closing it is up to the
        // caller.
        binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure) {
                    listenerSure.onClick(binding.tvAction);
                }
            }
        });


        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, binding.getRoot(), binding.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Resolves both resource ids to strings and delegates to the String version.
     */
    public void showSingleDialog(int strRes, int strSureRes, View.OnClickListener listener) {
        showSingleDialog(mContext.getString(strRes), mContext.getString(strSureRes), listener);
    }

    public void showSingleDialog(String str, int strSureRes, View.OnClickListener listener) {
        showSingleDialog(str, mContext.getString(strSureRes), listener);
    }

    /**
     * Passes "" as the cancel text, so the dialog shows only the sure button and the cancel
     * listener is null.
     */
    public void show(int strRes, int strSureRes, View.OnClickListener listener) {
        show(mContext.getString(strRes), mContext.getString(strSureRes), "", listener, null);
    }

    /**
     * String form of the single-button show; the empty cancel text again hides the cancel button.
     */
    public void show(String str, String strSureRes, View.OnClickListener listener) {
        show(str, strSureRes, "", listener, null);
    }


    /**
     * Resolves all three resource ids; a resource resolving to an empty string would also hide the
     * cancel button.
     */
    public void show(int strRes, int strSureRes, int strCanCelSureRes, View.OnClickListener listenerSure, View.OnClickListener listenerCancel) {
        show(mContext.getString(strRes), mContext.getString(strSureRes), mContext.getString(strCanCelSureRes), listenerSure, listenerCancel);
    }

    public void show(String str, int strSureRes, int strCanCelSureRes, View.OnClickListener listenerSure, View.OnClickListener listenerCancel) {
        show(str, mContext.getString(strSureRes), mContext.getString(strCanCelSureRes), listenerSure, listenerCancel);
    }

    /**
     * Closes the sheet from the latest show call; it must follow a show call because mPopWindow is
     * unset until then.
     */
    public void dismiss() {
        mPopWindow.dismiss();
    }

    /**
     * Sets the listener on the current sheet only, so it must be called after the show call whose
     * sheet it should watch; a later show call builds a new sheet without it.
     */
    public void setDissmissListener(PopupWindow.OnDismissListener listener) {
        mPopWindow.setOnDismissListener(listener);
    }

}
