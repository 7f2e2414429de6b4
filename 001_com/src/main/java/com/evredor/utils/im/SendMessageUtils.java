/*
 * Builds conversations and sends text and custom JSON messages through the IM kit held by
 * LoginSampleHelper's singleton. Callers first get a YWConversation from one of the
 * getConversation methods, which work from a tribe id, a contact, or a received message's author,
 * and then pass it to a send method. The sendP2PCommentMsg overloads that take an id or a contact
 * find the conversation themselves. Custom messages carry a JSON string whose im_msg_type key
 * tells share, say_hi, say_hi_tip and accept_hi_tip payloads apart, plus a bracketed summary.
 * Every method catches Exception and prints the stack trace, so a failure shows up as a null
 * return or a silent no-op, never as a thrown error.
 */
package com.evredor.utils.im;

import android.text.TextUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationCreater;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.im.SayHelloBean;
import com.evredor.bean.im.ShareBean;

import org.json.JSONObject;

public class SendMessageUtils {

    /**
     * 获取群对话
     *
     * @param tribeId
     */
    public YWConversation getConversationByTribeId(long tribeId) {
        // Returns null when the kit is missing, when the creator yields no conversation, or when
        // any call in the chain throws, so callers must null-check the result.
        try {
            YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
            if (imKit != null) {
                YWConversationCreater conversationCreater = imKit.getIMCore().getConversationService().getConversationCreater();
                YWConversation conversation = conversationCreater.createTribeConversation(tribeId);
                if (conversation != null) {
                    return conversation;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取单聊对话
     *
     * @param comparableContact
     */
    public YWConversation getConversationByContact(ComparableContact comparableContact) {
        try {
            YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
            if (imKit != null) {
                YWConversationCreater conversationCreater = imKit.getIMCore().getConversationService().getConversationCreater();
                // The creator's IfNotExist variant is used, so an existing single chat with this
                // contact is returned instead of a second one being made.
                YWConversation conversation = conversationCreater.createConversationIfNotExist(comparableContact);
                if (conversation != null) {
                    return conversation;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 获取单聊对话
     */
    public YWConversation getConversationByMessage(YWMessage message) {
        try {
            YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
            // The contact is resolved from the message author's user id and appkey, so the
            // conversation returned is the single chat with whoever sent the message.
            IYWContact contact = imKit.getContactService().getContactProfileInfo(message.getAuthorUserId(), message.getAuthorAppkey());
            if (imKit != null) {
                YWConversationCreater conversationCreater = imKit.getIMCore().getConversationService().getConversationCreater();
                YWConversation conversation = conversationCreater.createConversationIfNotExist(contact);
                if (conversation != null) {
                    return conversation;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Packs the ShareBean fields into a JSON string and sends it as a custom message. The listener
     * hears only the SDK's outcome: if building the message throws, for example on a null
     * shareBean or conversation, the exception is printed and the listener gets neither callback.
     */
    public void sendCustomMessage(YWConversation conversation, ShareBean shareBean, int cardFrom, final ISendMsgResultListener listener) {
        try {
            YWCustomMessageBody messageBody = new YWCustomMessageBody();
            // The user is only tested for null. With no user from getUser_2 nothing is sent, and
            // in this overload the listener is never called.
            User user = KuyuApplication.getUser_2();
            if (user != null) {
                final JSONObject selfTalk = new JSONObject();
                // Receivers tell the payload kind by im_msg_type, and the share keys below match
                // the other sendCustomMessage overload key for key.
                selfTalk.put("im_msg_type", "im_msg_type_share");
                selfTalk.put("im_msg_share_imageurl", shareBean.getImageurl());
                selfTalk.put("im_msg_share_title", shareBean.getTitle());
                selfTalk.put("im_msg_share_content", shareBean.getContent());
                selfTalk.put("im_msg_share_type", shareBean.getType());
                selfTalk.put("im_msg_share_CardId", shareBean.getCardId());
                selfTalk.put("im_msg_share_Code", shareBean.getCode());
                selfTalk.put("im_msg_share_ReadingId", shareBean.getReadingId());
                selfTalk.put("im_msg_share_Comment", shareBean.getComment());

                messageBody.setContent(selfTalk.toString());
                // The summary is the localized share label in square brackets followed by the
                // title; for example, a label of Share and a title of Daily card give [Share]Daily
                // card.
                messageBody.setSummary("[" + KuyuApplication.application.getString(R.string.share) + "]" + shareBean.getTitle());
                final YWMessage message;
                // Here cardFrom 2 picks a single-chat custom message and any other value picks a
                // tribe message, while the overload without a listener tests for 1 instead.
                if (cardFrom == 2) {
                    message = YWMessageChannel.createCustomMessage(messageBody);
                } else {
                    message = YWMessageChannel.createTribeCustomMessage(messageBody);
                }
                // The callback passes success and error on to the listener without the SDK's
                // arguments, and progress is ignored.
                conversation.getMessageSender().sendMessage(message, 120, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... arg0) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onProgress(int arg0) {

                    }

                    @Override
                    public void onError(int arg0, String arg1) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same payload and summary as the listener overload, but every callback is empty,
     * so the caller never learns whether delivery succeeded.
     */
    public void sendCustomMessage(YWConversation conversation, ShareBean shareBean, int cardFrom) {
        try {
            YWCustomMessageBody messageBody = new YWCustomMessageBody();
            User user = KuyuApplication.getUser_2();
            if (user != null) {
                final JSONObject selfTalk = new JSONObject();
                selfTalk.put("im_msg_type", "im_msg_type_share");
                selfTalk.put("im_msg_share_imageurl", shareBean.getImageurl());
                selfTalk.put("im_msg_share_title", shareBean.getTitle());
                selfTalk.put("im_msg_share_content", shareBean.getContent());
                selfTalk.put("im_msg_share_type", shareBean.getType());
                selfTalk.put("im_msg_share_CardId", shareBean.getCardId());
                selfTalk.put("im_msg_share_Code", shareBean.getCode());
                selfTalk.put("im_msg_share_ReadingId", shareBean.getReadingId());
                selfTalk.put("im_msg_share_Comment", shareBean.getComment());

                messageBody.setContent(selfTalk.toString());
                messageBody.setSummary("[" + KuyuApplication.application.getString(R.string.share) + "]" + shareBean.getTitle());
                final YWMessage message;
                // Here cardFrom 1 picks a single-chat message, and every other value, 2 included,
                // picks a tribe message.
                if (cardFrom == 1) {
                    message = YWMessageChannel.createCustomMessage(messageBody);
                } else {
                    message = YWMessageChannel.createTribeCustomMessage(messageBody);
                }
                conversation.getMessageSender().sendMessage(message, 120, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... arg0) {
                    }

                    @Override
                    public void onProgress(int arg0) {
                    }

                    @Override
                    public void onError(int arg0, String arg1) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送群聊的文字消息
     *
     * @param groupId 群ID
     * @param content 发送聊天的内容
     */
    public void sendP2PCommentMsg(long groupId, String content) {
        try {
            YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
            if (imKit != null) {
                //创建消息体
                YWMessage textContent = YWMessageChannel.createTextMessage(content);
                YWConversationCreater conversationCreater = imKit.getIMCore().getConversationService().getConversationCreater();
                YWConversation conversation = conversationCreater.createTribeConversation(groupId);
                if (conversation != null) {
                    conversation.getMessageSender().sendMessage(textContent, 120, new IWxCallback() {

                        @Override
                        public void onSuccess(Object... arg0) {
                        }

                        @Override
                        public void onProgress(int arg0) {
                        }

                        @Override
                        public void onError(int arg0, String arg1) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送IYWContact的文字消息
     *
     * @param contacts contacts
     * @param content  发送聊天的内容
     */
    public void sendP2PCommentMsg(IYWContact contacts, String content) {
        try {
            YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
            if (imKit != null) {
                //创建消息体
                YWMessage textContent = YWMessageChannel.createTextMessage(content);
                YWConversationCreater conversationCreater = imKit.getIMCore().getConversationService().getConversationCreater();
                YWConversation conversation = conversationCreater.createConversationIfNotExist(contacts.getUserId());
                if (conversation != null) {
                    conversation.getMessageSender().sendMessage(textContent, 120, new IWxCallback() {

                        @Override
                        public void onSuccess(Object... arg0) {
                        }

                        @Override
                        public void onProgress(int arg0) {
                        }

                        @Override
                        public void onError(int arg0, String arg1) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 向指定对话发送文字消息
     *
     * @param conversation conversation
     * @param content      发送聊天的内容
     */
    public void sendP2PCommentMsg(YWConversation conversation, String content) {
        try {
            // Unlike the other two overloads, this one skips sending on a null conversation or
            // empty content; TextUtils.isEmpty treats both null and "" as empty.
            if (conversation != null && !TextUtils.isEmpty(content)) {
                //创建消息体
                YWMessage textContent = YWMessageChannel.createTextMessage(content);
                conversation.getMessageSender().sendMessage(textContent, 120, new IWxCallback() {

                    @Override
                    public void onSuccess(Object... arg0) {
                    }

                    @Override
                    public void onProgress(int arg0) {
                    }

                    @Override
                    public void onError(int arg0, String arg1) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a say_hi custom message carrying both user ids, both nicknames and the bean's type.
     * The listener gets success or error in the same way as in the share overload.
     */
    public void sendSayHi(YWConversation conversation, SayHelloBean sayHelloBean, final ISendMsgResultListener listener) {
        try {
            YWCustomMessageBody messageBody = new YWCustomMessageBody();
            User user = KuyuApplication.getUser_2();
            if (user != null) {
                final JSONObject selfTalk = new JSONObject();
                selfTalk.put("im_msg_type", "say_hi");
                selfTalk.put("from", sayHelloBean.getFrom());
                selfTalk.put("to", sayHelloBean.getTo());
                selfTalk.put("fromNickName", sayHelloBean.getFromNickName());
                selfTalk.put("toNickName", sayHelloBean.getToNickName());
                selfTalk.put("type", sayHelloBean.getType());
                messageBody.setContent(selfTalk.toString());
                // The summary is only the bracketed localized greeting label with nothing
                // appended, so every greeting summary is identical.
                messageBody.setSummary("[" + KuyuApplication.application.getString(R.string.sayHi) + "]");
                // Always created with createCustomMessage, the same call the share path uses for
                // its single-chat case, whatever kind of conversation is passed in.
                final YWMessage message = YWMessageChannel.createCustomMessage(messageBody);
                conversation.getMessageSender().sendMessage(message, 120, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... arg0) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onProgress(int arg0) {

                    }

                    @Override
                    public void onError(int arg0, String arg1) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends a say_hi_tip payload carrying only the sender id. It takes no listener, ignores every
     * outcome, and shares sendSayHi's summary text.
     */
    public void sendSayHiTip(YWConversation conversation, String from) {
        try {
            YWCustomMessageBody messageBody = new YWCustomMessageBody();
            User user = KuyuApplication.getUser_2();
            if (user != null) {
                final JSONObject selfTalk = new JSONObject();
                selfTalk.put("im_msg_type", "say_hi_tip");
                selfTalk.put("from", from);
                messageBody.setContent(selfTalk.toString());
                messageBody.setSummary("[" + KuyuApplication.application.getString(R.string.sayHi) + "]");
                final YWMessage message = YWMessageChannel.createCustomMessage(messageBody);
                conversation.getMessageSender().sendMessage(message, 120, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... arg0) {

                    }

                    @Override
                    public void onProgress(int arg0) {

                    }

                    @Override
                    public void onError(int arg0, String arg1) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends accept_hi_tip with the sender id and both nicknames under the same fromNickName and
     * toNickName keys that sendSayHi uses. Results are ignored.
     */
    public void sendAcceptHiTip(YWConversation conversation, String from, String sendNickname, String receiverNickname) {
        try {
            YWCustomMessageBody messageBody = new YWCustomMessageBody();
            User user = KuyuApplication.getUser_2();
            if (user != null) {
                final JSONObject selfTalk = new JSONObject();
                selfTalk.put("im_msg_type", "accept_hi_tip");
                selfTalk.put("from", from);
                selfTalk.put("fromNickName", sendNickname);
                selfTalk.put("toNickName",receiverNickname);
                messageBody.setContent(selfTalk.toString());
                messageBody.setSummary("[" + KuyuApplication.application.getString(R.string.sayHi) + "]");
                final YWMessage message = YWMessageChannel.createCustomMessage(messageBody);
                conversation.getMessageSender().sendMessage(message, 120, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... arg0) {

                    }

                    @Override
                    public void onProgress(int arg0) {

                    }

                    @Override
                    public void onError(int arg0, String arg1) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Callback for the two sending methods that accept a listener. Neither method passes on the
     * SDK's error code or message, so onError carries no detail.
     */
    public interface ISendMsgResultListener {
        void onSuccess();
        void onError();
    }
}
