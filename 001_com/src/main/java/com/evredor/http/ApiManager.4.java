package com.evredor.http;
import com.evredor.Rest.Model.Course.SubscribeCourseBean;
import com.evredor.Rest.Model.Course.SubscribeCourseWrapper;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.course.SubscribeResultWrapper;
import com.evredor.bean.login.CheckUserStateWrapper;
import com.evredor.bean.login.PhoneNumberExistWrapper;
import com.evredor.bean.login.SnsExistWrapper;
import com.evredor.bean.login.SnsRegResultWrapper;
import com.evredor.bean.login.StudyProgressWrapper;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.course.model.CourseSubscribeWrapper;
import com.evredor.course.model.LearnInfoWrapper;
import com.evredor.course.model.LearnRecordRankWrapper;
import com.evredor.course.model.PartResultWrapper;
import com.evredor.course.model.SignResultWrapper;
import com.evredor.course.model.StudyDurationWrapper;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.course.model.VideoListWrapper;
import com.evredor.course.model.test.GradeTestContentWrapper;
import com.evredor.exam.model.GradeResultWrapper;

/**
 * Static entry points for the app's HTTP calls. Each method enqueues one asynchronous request and
 * forwards the result to the given HttpCallback. The callback's onSuccess receives the response
 * object only when it is non-null and reports isSuccess(). Every other outcome becomes a bare
 * onFailure() with no argument.
 */
public class ApiManager {

    //删除学习课程
    public static void delCourseList(String accessToken, String courseNo, String tabType, String snsType,
                                     final HttpCallback<Success> callback) {
        // The request is enqueued, not executed, so this method returns before any callback runs.
        // Callers must not rely on the callback having fired by the time it returns.
        RetrofitClient.getApiService().delCourseList(accessToken, courseNo, tabType, snsType)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        // A null body and a body whose isSuccess() is false both go to
                        // onFailure(). The caller cannot tell a rejected request from an empty
                        // response, and never sees the server's failure payload.
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }
                    @Override
                    public void onFail() {
                        // Transport-level failures go to the same argument-less onFailure() as
                        // rejected responses. Both cases therefore need the same handling on the
                        // caller's side.
                        callback.onFailure();
                    }
                });
    }

    /**
     * 获取考试记录
     */
    public static void getGradeHistory(String accessToken, String clazzId, String courseId, String templateId,
                                               final HttpCallback<GradeResultWrapper> callback) {
        // Any caller that needs the history object must handle onSuccess, because failure carries
        // no partial data.
        RetrofitClient.getApiService().getGradeHistory(accessToken, clazzId, courseId, templateId)
                .enqueue(new ResponseHandler<GradeResultWrapper>() {
                    @Override
                    public void onSuccess(GradeResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 退出考试
     */
    public static void quitExam(String accessToken, String quitType, String gradeNo, String partNo, String clazzNo,
                                final HttpCallback<Success> callback) {
        // On failure nothing is passed back, so the caller cannot tell whether the server recorded
        // the quit.
        RetrofitClient.getApiService().quitExam(accessToken, quitType, gradeNo, partNo, clazzNo)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 修改/绑定手机号
     */
    public static void changePhoneNumber(String accessToken, String phoneNumber, String verifyCode, String bindType,
                                         String snsUid, String snsType, final HttpCallback<Success> callback) {
        // bindType, snsUid and snsType are passed through unchanged, so one endpoint serves both
        // changing and binding a number. The callback only learns pass or fail.
        RetrofitClient.getApiService().changePhoneNumber(accessToken, phoneNumber, verifyCode, bindType,
                snsUid, snsType).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
                } else {
                    callback.onFailure();
                }
            }
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 解绑第三方账号
     */
    public static void unBindThirdParty(String token, String userId, String type, String requestCode,
                                        final HttpCallback<Success> callback) {
        // The callback gets the Success object only when isSuccess() is true. Otherwise it gets
        // onFailure() with no reason attached.
        RetrofitClient.getApiService().unBindThirdParty(token, userId, type, requestCode)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 绑定第三方账号
     */
    public static void bindThirdParty(String token, String userId, String type, String authCode,
                                      String avatar, String snsUid, String name, String nickname,
                                      final HttpCallback<Success> callback) {
        // All eight arguments go to the service in the order shown. Swapping two String parameters
        // still compiles, so check the order against the service declaration when editing.
        RetrofitClient.getApiService().bindThirdParty(token, userId, type, authCode, avatar, snsUid, name, nickname)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 校验第三方账号状态接口
     */
    public static void checkSns(String snsType, String snsUid, String regType,
                                final HttpCallback<CheckUserStateWrapper> callback) {
        // The CheckUserStateWrapper reaches the caller only on success. A state the server marks
        // as unsuccessful is indistinguishable from a network error here.
        RetrofitClient.getApiService().checkSns(snsType, snsUid, regType)
                .enqueue(new ResponseHandler<CheckUserStateWrapper>() {
                    @Override
                    public void onSuccess(CheckUserStateWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 校验手机号状态接口
     */
    public static void checkPhone(String phone, String regType, HttpCallback<CheckUserStateWrapper> callback) {
        // This callback parameter is not final, unlike the others. It is still captured by the
        // anonymous handler, which Java allows because it is effectively final.
        RetrofitClient.getApiService().checkPhone(phone, regType)
                .enqueue(new ResponseHandler<CheckUserStateWrapper>() {
                    @Override
                    public void onSuccess(CheckUserStateWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 获取账号学习进度
     */
    public static void getUserStudyProgress(String accessToken, String userId, final HttpCallback<StudyProgressWrapper> callback) {
        // Enqueued asynchronously; the progress wrapper is delivered through onSuccess only when
        // isSuccess() is true.
        RetrofitClient.getApiService().getUserStudyProgress(accessToken, userId)
                .enqueue(new ResponseHandler<StudyProgressWrapper>() {
                    @Override
                    public void onSuccess(StudyProgressWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 第三方账号注册接口
     */
    public static void userSnsRegister(String snsType, int gender, String avatar, String nickname, String snsToken,
                                       String snsUid, String countryCode, String phone, String version, String deviceNo,
                                       final HttpCallback<SnsRegResultWrapper> callback) {
        // gender is the only int in this call. The other nine values are Strings forwarded in the
        // order shown, so their positions must match the service method.
        RetrofitClient.getApiService().userSnsRegister(snsType, gender,avatar, nickname,
                snsToken, snsUid, countryCode, phone, version, deviceNo)
                .enqueue(new ResponseHandler<SnsRegResultWrapper>() {
                    @Override
                    public void onSuccess(SnsRegResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 第三方账号快速登录接口
     */
    public static void userSnsLogin(String snsType, String snsUid, String snsToken, String version, String deviceNo, String regType,
                                    final HttpCallback<SnsRegResultWrapper> callback) {
        // Login and registration share SnsRegResultWrapper as the result type. Callers can reuse
        // the same handling for both.
        RetrofitClient.getApiService().userSnsLogin(snsType, snsUid, snsToken, version, deviceNo, regType)
                .enqueue(new ResponseHandler<SnsRegResultWrapper>() {
                    @Override
                    public void onSuccess(SnsRegResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 第三方登录是否存在接口
     */
    public static void checkSnsExist(String snsUid, String snsType, String regType,
                                            final HttpCallback<SnsExistWrapper> callback) {
        // If the server replies with an unsuccessful result, the caller sees onFailure(), not a
        // wrapper saying the account is absent. Existence must be read from the wrapper inside
        // onSuccess.
        RetrofitClient.getApiService().checkSnsExist(snsUid, snsType, regType)
                .enqueue(new ResponseHandler<SnsExistWrapper>() {
                    @Override
                    public void onSuccess(SnsExistWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 手机号是否存在接口
     */
    public static void checkPhoneExist(String phone, String snsType, final HttpCallback<PhoneNumberExistWrapper> callback) {
        // As with checkSnsExist, a failed check yields onFailure() without a wrapper, so "not
        // found" must be read from a successful response.
        RetrofitClient.getApiService().checkPhoneExist(phone, snsType)
                .enqueue(new ResponseHandler<PhoneNumberExistWrapper>() {
                    @Override
                    public void onSuccess(PhoneNumberExistWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 第三方账号绑定手机号接口
     */
    public static void thirdPartyBindPhone(String snsType, String snsUid, String phone, String countryCode,
                                             String verifyCode, final HttpCallback<Success> callback) {
        // countryCode travels separately from phone. The two are forwarded as given, with no
        // joining or formatting here.
        RetrofitClient.getApiService().thirdPartyBindPhone(snsType, snsUid, phone, countryCode, verifyCode)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 合并旧版本账号
     */
    public static void userAccountMerge(String gender, String nickname, String avatar, String snsType,
                                         String snsUid, String authCode, final HttpCallback<Success> callback) {
        // gender is a String here, though userSnsRegister takes it as an int. Callers must convert
        // accordingly.
        RetrofitClient.getApiService().userAccountMerge(gender, nickname, avatar, snsType,
                snsUid, authCode).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 获取新版本课程学习页面(英)
     */
    public static void getLearnIndex(String accessToken, String token, String courseNo,
                                            String needContent, String needVideo, String needUnit,
                                           final HttpCallback<LearnInfoWrapper> callback) {
        // This call goes through JavaRetrofitClient and JavaResponseHandler rather than
        // RetrofitClient. Only token and the three need* flags reach the service.
        JavaRetrofitClient.getApiService().getLearnIndex(token, needContent, needVideo, needUnit)
                .enqueue(new JavaResponseHandler<LearnInfoWrapper>() {
                    @Override
                    public void onSuccess(LearnInfoWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 获取所有订阅课程
     */
    public static void getSubscribeCourse(String accessToken,
                                                   final HttpCallback<SubscribeCourseWrapper> callback) {
        // Uses the JavaRetrofitClient service with accessToken as its only argument.
        JavaRetrofitClient.getApiService().getSubscribeCourse(accessToken)
                .enqueue(new JavaResponseHandler<SubscribeCourseWrapper>() {
                    @Override
                    public void onSuccess(SubscribeCourseWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 设置当前课程
     */
    public static void setCurCourse(String token, String courseNo, String lan,
                                               final HttpCallback<SubscribeCourseBean> callback) {
        // The callback type is SubscribeCourseBean, the same bean type the subscribed-course list
        // is built from, not a separate result wrapper.
        JavaRetrofitClient.getApiService().setCurCourse(token, courseNo, lan)
                .enqueue(new JavaResponseHandler<SubscribeCourseBean>() {
                    @Override
                    public void onSuccess(SubscribeCourseBean object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 设置当前章节
     */
    public static void setCurChapter(String token , String courseNo, String chapterNo,
                                            final HttpCallback<GeneralEntity> callback) {

        // The result is a GeneralEntity. Callers get only the isSuccess-filtered object, not
        // chapter data.
        JavaRetrofitClient.getApiService().setCurChapter(token, courseNo, chapterNo)
                .enqueue(new JavaResponseHandler<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 获取单元解锁情况
     */
    public static void getUnlockedInfo(String accessToken, String token,  String courseNo, String chapterNo
                                               , final HttpCallback<UnlockedChapterWrapper> callback) {
        // Only token and chapterNo are forwarded to the service.
        JavaRetrofitClient.getApiService().getUnlockedInfo(token, chapterNo)
                .enqueue(new JavaResponseHandler<UnlockedChapterWrapper>() {
                    @Override
                    public void onSuccess(UnlockedChapterWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * beginIndex is an int, sent together with indexType. It is forwarded unchanged, so any paging
     * arithmetic belongs to the caller.
     */
    public static void getCourseContent(String accessToken, String snsType, String courseId,
                                        String classId, int beginIndex, String indexType, String snsToken, final HttpCallback<CourseContentWrapper> callback) {

        // Fetches course content through the older RetrofitClient. On success the full
        // CourseContentWrapper is handed to the caller.
        RetrofitClient.getApiService().getCourseContent(accessToken, snsType, courseId, classId, beginIndex, indexType, snsToken)
                .enqueue(new ResponseHandler<CourseContentWrapper>() {
                    @Override
                    public void onSuccess(CourseContentWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * Takes the same leading arguments as getCourseContent, plus requestType and chapterNo, and
     * yields the same CourseContentWrapper type.
     */
    public static void getChapterContent(String accessToken, String snsType, String courseId,
                                         String classId, int beginIndex, String indexType, String requestType,String chapterNo,
                                         final HttpCallback<CourseContentWrapper> callback) {

        RetrofitClient.getApiService().getChapterContent(accessToken, snsType, courseId, classId, beginIndex, indexType,
                requestType, chapterNo).enqueue(new ResponseHandler<CourseContentWrapper>() {
            @Override
            public void onSuccess(CourseContentWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * Returns the video list for one course and class. A response with isSuccess() false is
     * reported as onFailure().
     */
    public static void getCourseVideos(String token, String courseId, String classId,
                                              final HttpCallback<VideoListWrapper> callback) {

        RetrofitClient.getApiService().getCourseVideos(token, courseId, classId).enqueue(new ResponseHandler<VideoListWrapper>() {
            @Override
            public void onSuccess(VideoListWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 获取学习时长
     */
    public static void getStudyDuration(String accessToken, String token, String courseId,
                                                String needRemind, final HttpCallback<StudyDurationWrapper> callback) {
        // Only token and needRemind are sent to the JavaRetrofitClient service.
        JavaRetrofitClient.getApiService().getStudyDuration(token, needRemind).enqueue(new JavaResponseHandler<StudyDurationWrapper>() {
            @Override
            public void onSuccess(StudyDurationWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
                } else {
                    callback.onFailure();
                }
            }
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 设置学习目标
     */
    public static void setStudyGoal(String accessToken, String clazz, String remind,
                                            String signDay, int signTime,String workdayReminder, boolean learnedToday, final HttpCallback<Success> callback) {
        // learnedToday is a boolean forwarded as-is alongside the String and int goal settings.
        RetrofitClient.getApiService().setStudyGoal(accessToken, clazz, remind, signDay, signTime,workdayReminder, learnedToday)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

   /**
     * 签到
     */
    public static void sign(String accessToken, String courseId, String classId, long signTime, final HttpCallback<SignResultWrapper> callback) {

        // signTime is a long passed straight through. Its unit is whatever the service expects,
        // since no conversion happens here.
        RetrofitClient.getApiService().sign(accessToken, courseId, classId, signTime)
                .enqueue(new ResponseHandler<SignResultWrapper>() {
                    @Override
                    public void onSuccess(SignResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 上传测试结果
     */
    public static void uploadPartResult(String accessToken,String token, String subscribeCourseNo, String snsType, String parts
                                    ,int receivedScore,String startTime, String duration,String deviceNo, int needPullback
                                            , final HttpCallback<PartResultWrapper> callback) {
        // receivedScore and needPullback are ints. The remaining values are forwarded as the
        // Strings given, in the order shown.
        JavaRetrofitClient.getApiService().uploadPartResult(token, snsType, parts,
                            receivedScore, startTime, duration, deviceNo, needPullback)
                .enqueue(new JavaResponseHandler<PartResultWrapper>() {
                    @Override
                    public void onSuccess(PartResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 拉取测试结果
     */
    public static void pullPartResult(String accessToken, String token, String subscribeCourseNo, String snsType,
                                              final HttpCallback<PartResultWrapper> callback) {
        // Upload and pull share PartResultWrapper, so one handler type can process both results.
        JavaRetrofitClient.getApiService().pullPartResult(token, snsType).enqueue(new JavaResponseHandler<PartResultWrapper>() {
            @Override
            public void onSuccess(PartResultWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
                } else {
                    callback.onFailure();
                }
            }
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 购买课程
     */
    public static void purchaseCourse(String operType, String token, String subscribeCourseNo,
                                       final HttpCallback<SubscribeResultWrapper> callback) {
        // operType is the first argument and is forwarded unchanged. The same method serves
        // whatever operations the server accepts under it.
        JavaRetrofitClient.getApiService().purchaseCourse(operType, token, subscribeCourseNo)
                .enqueue(new JavaResponseHandler<SubscribeResultWrapper>() {
                    @Override
                    public void onSuccess(SubscribeResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }
                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    public static void subscribeCourse(String accessToken, String subscribeCourseId, String courseId,String grade, final HttpCallback<CourseSubscribeWrapper> callback) {

        // A CourseSubscribeWrapper reaches the caller only when isSuccess() is true.
        RetrofitClient.getApiService().subscribeCourse(accessToken, subscribeCourseId, courseId, grade).enqueue(new ResponseHandler<CourseSubscribeWrapper>() {
            @Override
            public void onSuccess(CourseSubscribeWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 获取摸底测试模板
     */
    public static void getGradeTestContent(String accessToken, String gradeNo, String className,
                                              String uploadType, final HttpCallback<GradeTestContentWrapper> callback) {
        // uploadType is passed through with gradeNo and className to choose the template returned.
        RetrofitClient.getApiService().getGradeTestContent(accessToken, gradeNo, className, uploadType)
                .enqueue(new ResponseHandler<GradeTestContentWrapper>() {
                    @Override
                    public void onSuccess(GradeTestContentWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 上传摸底测试结果
     */
    public static void getGradeResult(String accessToken, String gradeNo, String className, String startTime,
                                               int duration, int showAlert, int beat, int passNum, int alertCount,
                                               int homWorkNo, int homeEnrollCount, final HttpCallback<GradeResultWrapper> callback) {
        // Despite the get prefix, this sends the test results as nine values after the token,
        // seven of them ints. It returns a GradeResultWrapper, the same type getGradeHistory
        // yields.
        RetrofitClient.getApiService().getGradeResult(accessToken, gradeNo, className, startTime, duration,
                showAlert, beat, passNum, alertCount, homWorkNo, homeEnrollCount).enqueue(new ResponseHandler<GradeResultWrapper>() {
            @Override
            public void onSuccess(GradeResultWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }
    /**
     * 今日学习排名列表
     */
    public static void getKidTodayRank(String accessToken, String kidId, String startTime, String endTime,
                                              final HttpCallback<LearnRecordRankWrapper> callback) {
        // startTime and endTime are Strings bounding the ranking window. They are sent as given,
        // without parsing.
        RetrofitClient.getApiService().getKidTodayRank(accessToken, kidId, startTime, endTime)
                .enqueue(new ResponseHandler<LearnRecordRankWrapper>() {
                    @Override
                    public void onSuccess(LearnRecordRankWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 获取等级区间内的同龄人数量(总榜)
     */
    public static void getKidAllRank(String accessToken, String kidId, String startTime, String endTime,
                                          final HttpCallback<LearnRecordRankWrapper> callback) {
        // Takes the same arguments and yields the same LearnRecordRankWrapper as getKidTodayRank.
        // The server-side endpoint decides the difference.
        RetrofitClient.getApiService().getKidAllRank(accessToken, kidId, startTime, endTime)
                .enqueue(new ResponseHandler<LearnRecordRankWrapper>() {
                    @Override
                    public void onSuccess(LearnRecordRankWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 记录视频播放状态
     */
    public static void playKidVideo(String accessToken, String kidId, String snsType, String requestType,
                                          int signileId,final HttpCallback<Success> callback) {
        // signileId is the only int argument and is forwarded unchanged.
        RetrofitClient.getApiService().playKidVideo(accessToken, kidId, snsType, requestType, signileId)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFail() {
                        callback.onFailure();
                    }
                });
    }

}
