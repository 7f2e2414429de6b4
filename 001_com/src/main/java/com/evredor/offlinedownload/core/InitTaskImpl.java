/*
 * Downloads one chapter's lesson content as JSON, stores it in local tables for offline use, and
 * then pulls the user's saved progress for that chapter. run drives the work on a
 * background-priority thread. It calls getChapterContent, which fetches and parses the chapter and
 * hands it to saveChapterWrapper. saveChapterWrapper rewrites the Part, Form, PersonalArrayString
 * and Slide rows in one transaction. getChapterProgressSync then follows, and its initResponse
 * rebuilds FormResult and Session rows and recomputes Part totals through updatePart. Progress
 * lives in the volatile mStatus field, which cancel may change from another thread, and run
 * reports the outcome to the listener.
 */
package com.evredor.offlinedownload.core;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evredor.DB.Engine.SessionRecordEngine;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.CoreLessons;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.FriendsZone;
import com.evredor.DB.Mapping.Learning.Improvement;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Learning.PersonalArrayString;
import com.evredor.DB.Mapping.Learning.Slide;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.StudySession.Session;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.NewLearning.NewChapterWrapper;
import com.evredor.Rest.Model.NewLearning.NewPart;
import com.evredor.Rest.Model.NewLearning.NewSilde;
import com.evredor.offlinedownload.DownloadException;
import com.evredor.offlinedownload.InitRequest;
import com.evredor.offlinedownload.architecture.InitTask;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InitTaskImpl implements InitTask {

    /**
     * Receives the onInitializing, onInitialized and onInitialFailed callbacks, and also serves as
     * the lock in handleDownloadException.
     */
    private final OnInitListener OnInitListener;
    /**
     * Holds 109 while running, 110 after success, 111 after cancel and 112 after failure; the four
     * is... methods compare against these values. It is volatile so that a cancel set on another
     * thread is seen by the checks inside run and getChapterContent.
     */
    private volatile int mStatus;
    /**
     * Scratch value for building one slide's type list inside saveChapterWrapper. Each slide
     * resets it to an empty string before its forms are read.
     */
    private String slideType;

    private Chapter chapter;
    private Course course;
    private User user;
    private String url ;
    private String chaptercode;
    private String coursecode;
    /**
     * Captures the course, chapter and user once, along with the chapter URL and the chapter and
     * course codes that every later step is keyed by. initRequest must supply a non-null course
     * and chapter, or the getters here throw.
     */
    public InitTaskImpl(InitRequest initRequest, OnInitListener onInitListener) {
        this.OnInitListener = onInitListener;
        this.course = initRequest.getCourse();
        this.chapter = initRequest.getChapter();
        this.user = initRequest.getUser();
        this.url = chapter.getChapterurl();
        this.chaptercode  = chapter.getCode();
        this.coursecode = course.getCode();
    }

    @Override
    public boolean isInitializing() {
        return mStatus == 109;
    }

    @Override
    public boolean isInitialized() {
        return mStatus == 110;
    }

    @Override
    public boolean isCanceled() {
        return mStatus == 111;
    }

    @Override
    public boolean isFailed() {
        return mStatus == 112;
    }

    @Override
    public void cancel() {
        mStatus = 111;
    }

    @Override
    public void run() {
        // Lowers the priority of the current thread so the network and database work yields to
        // foreground work.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // The status is set before the callback, so a listener that queries isInitializing during
        // onInitializing gets true.
        mStatus = 109;
        OnInitListener.onInitializing();

        try {
            getChapterContent(url, user, chaptercode, coursecode);
            // This line is reached only when getChapterContent returns normally. A task canceled
            // meanwhile keeps its canceled status and is not reported as initialized.
            if (isCanceled()) {
                return;
            }
            mStatus = 110;
            OnInitListener.onInitialized();
        } catch (DownloadException e) {
            // Every exception from getChapterContent arrives wrapped with code 112, so this call
            // always takes the failure branch.
            handleDownloadException(e);
        }
    }

    /**
     * Maps a DownloadException to the failed state. Only code 112 is handled; any other code
     * throws IllegalArgumentException out of run, and no listener callback is made.
     */
    private void handleDownloadException(DownloadException e) {
        switch (e.getErrorCode()) {
            case 112:
                // Holds the listener's monitor while the status changes and the failure callback
                // runs, so code synchronizing on the same listener object does not interleave with
                // this step.
                synchronized (OnInitListener) {
                    mStatus = 112;
                    OnInitListener.onInitialFailed(e);
                    return;
                }
            default:
                throw new IllegalArgumentException("Unknown state");
        }
    }

    /**
     * Fetches the chapter JSON with a blocking GET, parses it into NewChapterWrapper, saves it,
     * and then syncs progress. Any exception along the way, including runtime errors thrown while
     * saving, leaves as a DownloadException with code 112.
     */
    public void getChapterContent(String url, User user, String chaptercode, String coursecode) throws DownloadException{
        // A new OkHttpClient is built on each call, so no connection pool or settings are shared
        // with other requests.
        final OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            if(response.isSuccessful()){
                // Reads the whole response body into memory as one string before parsing.
                String res = response.body().string();
                Gson gson=new Gson();
                NewChapterWrapper newChapterWrapper = gson.fromJson(res, NewChapterWrapper.class);
                // This is the last point at which a cancel prevents database changes. Once saving
                // starts, it runs to the end.
                if (isCanceled()) {
                    return;
                }
                saveChapterWrapper(newChapterWrapper, user, chaptercode, coursecode);
                // Runs after the save because it looks up the Chapter row and the Form and Part
                // rows that saveChapterWrapper has just written. Its own failures are caught
                // inside it, so they never reach the catch below.
                getChapterProgressSync(user, coursecode, chaptercode);
            } else {
                // Turns a non-2xx status into an exception, so that HTTP errors and parse errors
                // share the same 112 path.
                throw new java.io.IOException("HTTP " + response.code());
            }
        } catch (Exception e) {
            throw new DownloadException(112, e);
        }


    }
    /**
     * Flattens the three sections of the parsed chapter into row lists: one CoreLessons,
     * Improvement and FriendsZone row, one Part per part, and one Form per form, with array values
     * as PersonalArrayString rows. It then replaces the stored rows for this user, course and
     * chapter inside one transaction and marks the chapter as downloaded.
     */
    public void saveChapterWrapper(NewChapterWrapper newChapterWrapper, User user, String chaptercode, String coursecode) throws DownloadException{
        List<CoreLessons> corelist=new ArrayList<CoreLessons>();
        List<Improvement> implist=new ArrayList<Improvement>();
        List<FriendsZone> friendslist=new ArrayList<FriendsZone>();
        List<Part> partlist=new ArrayList<Part>();
        List<Form> formlist=new ArrayList<Form>();
        List<PersonalArrayString> persolist=new ArrayList<PersonalArrayString>();
        // basicUrl stays empty when the user has no stored Course with this code. In that case the
        // media paths below are saved exactly as received.
        String basicUrl = "";
        List<Slide> slides = new ArrayList<>();
        List<Course> courseList =  Course.find(Course.class, "user = ? and code = ?", user.getUserId(), coursecode);
        if(courseList != null && courseList.size() > 0){
            Course course = courseList.get(0);
            basicUrl = course.getBaseurl();
        }
        // Exactly one row of each of these three kinds is built per call, carrying only the user,
        // chapter and course codes.
        CoreLessons core =new CoreLessons();
        core.setChaptercode(chaptercode);
        core.setUser(user.getUserId());
        core.setCoursecode(coursecode);
        corelist.add(core);

        Improvement improvement=new Improvement();
        improvement.setUser(user.getUserId());
        improvement.setChaptercode(chaptercode);
        improvement.setCoursecode(coursecode);
        implist.add(improvement);

        FriendsZone friend=new FriendsZone();
        friend.setUser(user.getUserId());
        friend.setCoursecode(coursecode);
        friend.setChaptercode(chaptercode);
        friendslist.add(friend);

        // Core lessons section. Each part's slide_type_code becomes both the Part's partid and
        // every child Slide's slidetype, which is the link that updatePart and updatePartChapter0
        // use to count slides per part.
        List<NewPart> getParts = newChapterWrapper.getCoreLessons().getParts();
        for(int l=0;l<getParts.size();l++){
            Part part=new Part();
            part.setCoursecode(coursecode);
            part.setChaptercode(chaptercode);
            part.setUser(user.getUserId());
            part.setPartid(getParts.get(l).getSlide_type_code());
            partlist.add(part);

            List<NewSilde> getSlides=newChapterWrapper.getCoreLessons().getParts().get(l).getSildes();
            // Form numbers count up from 1 across all slides of one part, not per slide. For
            // example, a part whose slides hold 2 and then 3 forms gets numbers 1 to 5.
            int formNum=0;
            for(int d=0;d<getSlides.size();d++){
                Slide slide=new Slide();
                slide.setCoursecode(coursecode);
                slide.setSlidecode(getSlides.get(d).getSlide_code());
                slide.setSlidetype(getParts.get(l).getSlide_type_code());
                slide.setUserid(user.getUserId());

                slideType = "";

                List<com.evredor.Rest.Model.Learning.Form> getForm=getSlides.get(d).getForms();
                for(int h=0;h<getForm.size();h++){
                    formNum++;
                    Form form=new Form();
                    form.setUser(user.getUserId());
                    form.setSlidecode(getSlides.get(d).getSlide_code());
                    form.setCoursemainmother(coursecode);
                    form.setPartid(getParts.get(l).getSlide_type_code());
                    form.setSentence(getForm.get(h).getSentence());
                    form.setSentence_show(getForm.get(h).getSentence_show());
                    form.setCode(getForm.get(h).getCode());

                    // Builds the slide type as a comma list of the distinct form_show_type values,
                    // in first-seen order. For example, forms typed autoSpeak, autoSpeak and
                    // repeatSpeak give "autoSpeak,repeatSpeak". The check is a substring search,
                    // so a type that already appears inside the list is not appended again.
                    if (TextUtils.isEmpty(slideType)) {
                        slideType = getForm.get(h).getForm_show_type();
                        slide.setType(slideType);
                    } else {
                        //slideType中目前不包含当前form 的 form_show_type，则拼接写入
                        if (slideType.indexOf(getForm.get(h).getForm_show_type()) == -1) {
                            slideType = slideType + "," + getForm.get(h).getForm_show_type();
                            slide.setType(slideType);
                        }
                    }
                    // Only these two show types treat the answer as a media path and prefix it
                    // with basicUrl. Every other answer is stored unchanged.
                    if (getForm.get(h).getForm_show_type().equals("sentenceToImg")
                            ||getForm.get(h).getForm_show_type().equals("speakToImg")) {
                        form.setAnswer(basicUrl+ getForm.get(h).getAnswer());
                    }else{
                        form.setAnswer(getForm.get(h).getAnswer());
                    }
                    form.setForm_show_type(getForm.get(h).getForm_show_type());
                    // equals is called directly on getImage() and getSound(), so both must be
                    // non-null. An empty value leaves the image or sound field unset.
                    if(!getForm.get(h).getImage().equals("")){
                        form.setImage(basicUrl + getForm.get(h).getImage());
                    }
                    form.setNumber(formNum);
                    if(!getForm.get(h).getSound().equals("")){
                       form.setSound(basicUrl + getForm.get(h).getSound());
                    }
                    form.setCoursemainmother(coursecode);
                    // urlsound and urlImage are always prefixed, even when the source is empty.
                    // With basicUrl "B/" and an empty sound, sound stays unset but urlsound
                    // becomes "B/".
                    form.setUrlsound(basicUrl + getForm.get(h).getSound());
                    form.setUrlImage(basicUrl + getForm.get(h).getImage());

                    // Each array value becomes its own PersonalArrayString row, tied to the form
                    // through the form code in motherformid. The motherformparam tag names which
                    // array the value came from.
                    for(int c=0;c<getForm.get(h).getOptions_phoneticize().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("optionsphoneticize");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getOptions_phoneticize().get(c));
                        persolist.add(tab);
                    }
                    for(int c=0;c<getForm.get(h).getWords_phoneticize().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("wordsphoneticize");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getWords_phoneticize().get(c));
                        persolist.add(tab);
                    }
                    for (int c=0;c<getForm.get(h).getSentences_phoneticizes().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("sentencesphoneticizes");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getSentences_phoneticizes().get(c));
                        persolist.add(tab);
                    }
                    form.setAnswer_phoneticize(getForm.get(h).getAnswer_phoneticize());
                    form.setSentence_phoneticize(getForm.get(h).getSentence_phoneticize());
                    form.setSentence_phoneticize_show(getForm.get(h).getSentence_phoneticize_show());
                    // Only the images and sounds arrays are prefixed with basicUrl, and only they
                    // also copy the value into oldvalue. The other arrays are stored as received.
                    for(int c=0;c<getForm.get(h).getImages().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("images");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(basicUrl + getForm.get(h).getImages().get(c));
                        tab.setOldvalue(basicUrl + getForm.get(h).getImages().get(c));
                        persolist.add(tab);
                    }
                    for(int c=0;c<getForm.get(h).getOptions().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("options");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getOptions().get(c));
                        persolist.add(tab);
                    }
                    for(int c=0;c<getForm.get(h).getWords().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("words");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getWords().get(c));
                        persolist.add(tab);
                    }
                    for(int c=0;c<getForm.get(h).getSounds().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("sounds");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(basicUrl + getForm.get(h).getSounds().get(c));
                        tab.setOldvalue(basicUrl + getForm.get(h).getSounds().get(c));
                        persolist.add(tab);
                    }

                    for(int c=0;c<getForm.get(h).getSentences().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("sentences");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getSentences().get(c));
                        persolist.add(tab);
                    }
                    formlist.add(form);
                    slides.add(slide);
                }
            }
        }
         // Improvement section. Forms are mapped the same way as in core lessons, and here each
         // slide is added once, after its forms.
         getParts=newChapterWrapper.getImprovement().getParts();
        for(int l=0;l<getParts.size();l++){
            Part part=new Part();
            part.setUser(user.getUserId());
            part.setCoursecode(coursecode);
            part.setChaptercode(chaptercode);
            part.setPartid(getParts.get(l).getSlide_type_code());
            partlist.add(part);

            List<NewSilde> getSlides=getParts.get(l).getSildes();
            int formNum=0;
            for(int d=0;d<getSlides.size();d++){
                Slide slide=new Slide();
                slide.setCoursecode(coursecode);
                slide.setSlidecode(getSlides.get(d).getSlide_code());
                slide.setSlidetype(getParts.get(l).getSlide_type_code());
                slide.setUserid(user.getUserId());
                // Acts as the default type. The first form overwrites it, so "autoSpeak" remains
                // only on a slide that has no forms.
                slide.setType("autoSpeak");

                slideType = "";

                List<com.evredor.Rest.Model.Learning.Form> getForm=getSlides.get(d).getForms();
                for(int h=0;h<getForm.size();h++){
                    formNum++;
                    Form form=new Form();
                    form.setUser(user.getUserId());
                    form.setPartid(getParts.get(l).getSlide_type_code());
                    form.setCode(getForm.get(h).getCode());
                    form.setSentence(getForm.get(h).getSentence());
                    form.setCoursemainmother(coursecode);
                    form.setSentence_show(getForm.get(h).getSentence_show());
                    form.setSlidecode(getSlides.get(d).getSlide_code());

                    if (TextUtils.isEmpty(slideType)) {
                        slideType = getForm.get(h).getForm_show_type();
                        slide.setType(slideType);
                    } else {
                        //slideType中目前不包含当前form 的 form_show_type，则拼接写入
                        if (slideType.indexOf(getForm.get(h).getForm_show_type()) == -1) {
                            slideType = slideType + "," + getForm.get(h).getForm_show_type();
                            slide.setType(slideType);
                        }
                    }
                    if (getForm.get(h).getForm_show_type().equals("sentenceToImg")
                            ||getForm.get(h).getForm_show_type().equals("speakToImg")) {
                        form.setAnswer(basicUrl+ getForm.get(h).getAnswer());

                    }else{
                        form.setAnswer(getForm.get(h).getAnswer());
                    }
                    form.setForm_show_type(getForm.get(h).getForm_show_type());
                    if(!getForm.get(h).getImage().equals("")){
                        form.setImage(basicUrl + getForm.get(h).getImage());
                    }
                    form.setNumber(formNum);
                    if(!getForm.get(h).getSound().equals("")){
                        form.setSound(basicUrl + getForm.get(h).getSound());

                    }
                    form.setUrlsound(basicUrl + getForm.get(h).getSound());
                    form.setUrlImage(basicUrl + getForm.get(h).getImage());

                    for(int c=0;c<getForm.get(h).getOptions_phoneticize().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("optionsphoneticize");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getOptions_phoneticize().get(c));
                        persolist.add(tab);
                    }
                    for(int c=0;c<getForm.get(h).getWords_phoneticize().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("wordsphoneticize");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getWords_phoneticize().get(c));
                        persolist.add(tab);
                    }
                    for (int c=0;c<getForm.get(h).getSentences_phoneticizes().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("sentencesphoneticizes");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getSentences_phoneticizes().get(c));
                        persolist.add(tab);
                    }
                    form.setAnswer_phoneticize(getForm.get(h).getAnswer_phoneticize());
                    form.setSentence_phoneticize(getForm.get(h).getSentence_phoneticize());
                    form.setSentence_phoneticize_show(getForm.get(h).getSentence_phoneticize_show());
                    for(int c=0;c<getForm.get(h).getImages().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("images");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(basicUrl + getForm.get(h).getImages().get(c));
                        tab.setOldvalue(basicUrl + getForm.get(h).getImages().get(c));
                        persolist.add(tab);
                    }
                    for(int c=0;c<getForm.get(h).getOptions().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("options");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getOptions().get(c));
                        persolist.add(tab);
                    }
                    for(int c=0;c<getForm.get(h).getWords().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("words");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getWords().get(c));
                        persolist.add(tab);
                    }
                    for(int c=0;c<getForm.get(h).getSounds().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("sounds");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(basicUrl + getForm.get(h).getSounds().get(c));
                        tab.setOldvalue(basicUrl + getForm.get(h).getSounds().get(c));
                        persolist.add(tab);
                    }

                    for(int c=0;c<getForm.get(h).getSentences().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("sentences");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getSentences().get(c));
                        persolist.add(tab);
                    }
                    formlist.add(form);
                }
                slides.add(slide);
            }
        }

         // Friends zone section. Forms keep only the code, sentence, show type, number, sound and
         // words array. Answer, image and the other arrays are not stored for this section.
         getParts=newChapterWrapper.getFriendsZone().getParts();
        for(int l=0;l<getParts.size();l++){
            Part part=new Part();
            part.setUser(user.getUserId());
            part.setCoursecode(coursecode);
            part.setChaptercode(chaptercode);
            part.setPartid(getParts.get(l).getSlide_type_code());
            partlist.add(part);

            List<NewSilde> getSlides=getParts.get(l).getSildes();
            int formNum=0;
            for(int d=0;d<getSlides.size();d++){
                Slide slide=new Slide();
                slide.setCoursecode(coursecode);
                slide.setSlidecode(getSlides.get(d).getSlide_code());
                slide.setSlidetype(getParts.get(l).getSlide_type_code());
                slide.setUserid(user.getUserId());

                slideType = "";

                List<com.evredor.Rest.Model.Learning.Form> getForm=getSlides.get(d).getForms();
                for(int h=0;h<getForm.size();h++){
                    formNum++;
                    Form form=new Form();
                    form.setUser(user.getUserId());
                    form.setCoursemainmother(coursecode);
                    form.setPartid(getParts.get(l).getSlide_type_code());
                    form.setCode(getForm.get(h).getCode());
                    form.setSentence(getForm.get(h).getSentence());
                    form.setForm_show_type(getForm.get(h).getForm_show_type());
                    form.setNumber(formNum);

                    if (TextUtils.isEmpty(slideType)) {
                        slideType = getForm.get(h).getForm_show_type();
                        slide.setType(slideType);
                    } else {
                        //slideType中目前不包含当前form 的 form_show_type，则拼接写入
                        if (slideType.indexOf(getForm.get(h).getForm_show_type()) == -1) {
                            slideType = slideType + "," + getForm.get(h).getForm_show_type();
                            slide.setType(slideType);
                        }
                    }

                    if(!getForm.get(h).getSound().equals("")){
                        form.setSound(basicUrl + getForm.get(h).getSound());
                    }
                    form.setUrlsound(basicUrl + getForm.get(h).getSound());
                    form.setSlidecode(getSlides.get(d).getSlide_code());
                    for(int c=0;c<getForm.get(h).getWords().size();c++){
                        PersonalArrayString tab=new PersonalArrayString();
                        tab.setUser(user.getUserId());
                        tab.setMotherformid(getForm.get(h).getCode());
                        tab.setMotherformparam("words");
                        tab.setCoursemainmother(coursecode);
                        tab.setValue(getForm.get(h).getWords().get(c));
                        persolist.add(tab);
                    }
                    formlist.add(form);
                }
                slides.add(slide);
            }
        }

        KuyuApplication application = KuyuApplication.application;
        // The deletes and saves below run between beginTransaction and endTransaction on this
        // database.
        SQLiteDatabase db = KuyuApplication.database.getDB();
        try{
            db.beginTransaction();
            CoreLessons.saveInTx(corelist);
            Improvement.saveInTx(implist);
            FriendsZone.saveInTx(friendslist);
            // Part rows are matched on the exact chapter code. Form, PersonalArrayString and Slide
            // rows are matched further down by the prefix chapter code plus "-", which relies on
            // their codes starting that way.
            Part.deleteAll(Part.class, "chaptercode =? and coursecode=? and user = ?", chaptercode, coursecode, user.getUserId());
            Part.saveInTx(partlist);
            // Forms, array rows and slides are matched by a chapter-code prefix ("code-%"). This
            // assumes every slide and form code begins with the chapter code; rows whose codes do
            // not are left in place.
            Form.deleteAll(Form.class, "slidecode like ? and coursemainmother=? and user = ?", chaptercode + "-%", coursecode, user.getUserId());
            Form.saveInTx(formlist);
            PersonalArrayString.deleteAll(PersonalArrayString.class, "motherformid like ? and coursemainmother=? and user = ?", chaptercode + "-%", coursecode, user.getUserId());
            PersonalArrayString.saveInTx(persolist);
            Slide.deleteAll(Slide.class, "slidecode like ? and coursecode=? and userid = ?", chaptercode + "-%", coursecode, user.getUserId());
            Slide.saveInTx(slides);
            // Runs after the slides are saved, because it fills missing Part form sizes by
            // counting the Slide rows just written.
            updatePartChapter0(user, chaptercode, coursecode);

            // Sets download to 1 on the stored Chapter row, which is skipped if no matching row
            // exists. This happens inside the same transaction as the content rows.
            List<Chapter> chapters =  Chapter.find(Chapter.class, "coursescode = ? and code = ? and user = ?", coursecode, chaptercode, user.getUserId());
            if(chapters != null && chapters.size() > 0){
                Chapter chapter = chapters.get(0);
                chapter.setDownload(1);
                chapter.save();
            }
            //事务执行成功
            db.setTransactionSuccessful();
        }finally {
            // In finally, so the transaction is always ended. If any step above throws,
            // setTransactionSuccessful is never reached and the transaction ends without being
            // marked successful. The exception then propagates to getChapterContent.
            db.endTransaction();
        }

    }
    /**
     * Fills in formSize for this chapter's Parts by counting the Slide rows whose slidetype equals
     * the part id. A Part that already has a non-zero formSize keeps its value.
     */
    public void updatePartChapter0(User user, String chapterCode, String courseCode){
        SessionRecordEngine sessionEngine = new SessionRecordEngine();
        List<Part> parts = Part.findWithQuery(Part.class, "SELECT * FROM Part where user = ? and chaptercode = ? and coursecode=?", user.getUserId(), chapterCode, courseCode);
        for (Part result : parts) {
            String part_id = result.getPartid();
            if(result.getFormSize() == 0){
                result.setFormSize((int) Slide.count(Slide.class, "slidetype=? and userid=? and coursecode=?", new String[]{part_id, user.getUserId(), courseCode}));
            }
        }
        Part.saveInTx(parts);
    }
    /**
     * Asks the server for the user's saved progress on this chapter and applies it through
     * initResponse. This is done only when a local Chapter row exists, because that row's state is
     * sent with the request.
     */
    public void getChapterProgressSync(final User user, String coursecode, String chaptercode) {
        final String chapterCode = chaptercode;
        List<Chapter> chapters = Chapter.find(Chapter.class, "user = ? and coursescode = ? and code  =?", user.getUserId(), coursecode, chaptercode);
        if(chapters != null && chapters.size() > 0){
            final Chapter chapter = chapters.get(0);
            final OkHttpClient client = new OkHttpClient();
            // The request carries the user id, device id and verify value from the User, plus the
            // chapter code and the chapter's current local state.
            String url = "https://api.service.example/" + "chapters_state/get_progress?" + "user_id=" + user.getUserId() + "&device_id=" + user.getDeviceid()
                    + "&verify=" + user.getVerify() + "&chapter_code=" + chapterCode + "&state="+chapter.getState();
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("api-version", "4.1")
                    .build();
            try {
                // Blocking call on the task's own thread, made with a fresh client.
                Response response = client.newCall(request).execute();
                // A non-success response is ignored with no error, and the chapter keeps its local
                // progress.
                if(response.isSuccessful()){
                    String res = response.body().string();
                    JSONObject obj = new JSONObject(res);
                    initResponse(chapter, user, obj);
                }
            } catch (Exception e) {
                // Every failure stops here and is only printed, including the DownloadException
                // thrown by initResponse. getChapterContent therefore returns normally, and run
                // reports the task as initialized.
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies a server progress record only when its state is newer than the local one. It
     * rebuilds the FormResult rows from the record's forms map, rebuilds one Session per Part, and
     * then refreshes the Part totals. Any exception is rethrown with code 108.
     */
    private void initResponse(Chapter chapter, User user, JSONObject obj) throws DownloadException {

        try {
            String chaptercode = chapter.getCode();
            String coursecode = chapter.getCoursescode();

            Map<String, Session> sessionMap = new HashMap<>();
            List<FormResult> formResults = new ArrayList<>();

            // optInt yields 0 when "state" is missing, so a response without it never passes the
            // check below unless the local state is negative.
            int state = obj.optInt("state");


            // Equal or older server state leaves everything untouched. For example, a local state
            // of 2 is updated by a server state of 3, but not by a server state of 2.
            if (state > chapter.getState()) {

                // The new state is saved before the record is read. If a later step throws, the
                // raised state is already stored, and a later sync with the same server state
                // skips the rebuild.
                chapter.setState(state);
                chapter.save();

                // getJSONObject throws when "record" or "forms" is missing. That lands in the
                // catch below as code 108.
                JSONObject record = obj.getJSONObject("record");
                if (record != null) {

                    JSONObject formsObj = record.getJSONObject("forms");

                    List<Form> forms = Form.find(Form.class, "code like ? and user = ? and coursemainmother = ?", chaptercode + "%", user.getUserId(), coursecode);
                    if (forms != null) {
                        Iterator<String> iterator = formsObj.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Server keys are form codes without the chapter prefix. With chapter
                            // code "C1", key "3" is matched against the stored form code "C1-3".
                            String code = chaptercode + "-" + key;

                            // 遍历所有句子
                            for (int j = 0; j < forms.size(); j++) {
                                // Linear scan that takes the first form with an equal code. A key
                                // with no matching stored form adds no result.
                                if (forms.get(j).getCode().equals(code)) {

                                    Form form = forms.get(j);
                                    FormResult result = new FormResult();
                                    result.setUserid(user.getUserId());
                                    result.setCoursecode(coursecode);
                                    // The result's code field receives the form's position number
                                    // within its part, while the full form code goes into formId.
                                    result.setCode(form.getNumber());
                                    result.setPartid(form.getPartid());
                                    // getInt throws if the value for this key is not numeric,
                                    // which aborts the whole update.
                                    result.setResult(formsObj.getInt(key));
                                    result.setType(form.getForm_show_type());
                                    result.setFormId(code);

                                    formResults.add(result);

                                    break;
                                }
                            }
                        }
                    }

                    // Old results for this chapter are replaced only when at least one key
                    // matched. An empty or fully unmatched forms map leaves the existing
                    // FormResult rows in place.
                    if (formResults.size() > 0) {
                        FormResult.deleteAll(FormResult.class, "partid like ? and userid = ? and coursecode = ?", chaptercode + "-%", user.getUserId(), coursecode);
                        FormResult.saveInTx(formResults);
                        formResults.clear();
                    }
                }

                // One Session is built per stored Part of this chapter, and each starts as not
                // finished.
                List<Part> parts = Part.findWithQuery(Part.class, "SELECT * FROM Part where user = ? and chaptercode = ? and coursecode=?", user.getUserId(), chaptercode, coursecode);
                for (int k = 0; k < parts.size(); k++) {
                    String part_id = parts.get(k).getPartid();
                    String[] strings = part_id.split("-");

                    Session session = new Session();
                    session.setPartid(part_id);
                    session.setUserid(user.getUserId());
                    session.setChapter(chaptercode);
                    session.setCoursecode(coursecode);
                    // The theme is the first four dash-separated segments of the part id, so
                    // "a-b-c-d-e" gives "a-b-c-d". A part id with fewer than four segments throws
                    // here.
                    session.setTheme(strings[0] + "-" + strings[1] + "-" + strings[2] + "-" + strings[3]);
                    session.setFinished("0");

                    sessionMap.put(part_id, session);
                }


                // Lists the distinct part ids that have at least one stored result for this
                // chapter, excluding ids that contain "-A8". Only these parts are marked finished.
                List<FormResult> query = FormResult.findWithQuery(FormResult.class, "SELECT distinct PARTID FROM FORM_RESULT where userid = ? and coursecode = ? and partid like ? and partid not like ?", user.getUserId(), coursecode, chaptercode + "%", "%-A8%");

                for (int k = 0; k < query.size(); k++) {
                    FormResult result = query.get(k);
                    String part_id = result.getPartid();
                    if (sessionMap.containsKey(part_id)) {
                        sessionMap.get(part_id).setFinished("1");
                    }
                }

                // Replaces the chapter's stored sessions only when at least one Part exists, so a
                // chapter with no Parts keeps its old sessions.
                if (sessionMap.values().size() > 0) {
                    Session.deleteAll(Session.class, "coursecode = ? and chapter = ? and userid = ?", coursecode, chaptercode, user.getUserId());
                    Session.saveInTx(sessionMap.values());
                }

                // Runs last, so the Part totals are computed from the FormResult rows written
                // above.
                updatePart(user, chapter.getCode(), chapter.getCoursescode());

            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new DownloadException(108, e);
        }

    }
    /**
     * Recomputes each of the chapter's Parts from stored data: right and wrong counts from
     * FormResult, form size from Slide, right rate, and current index. The results are saved in
     * one batch.
     */
    public void updatePart(User user, String chapterCode, String courseCode){
        SessionRecordEngine sessionEngine = new SessionRecordEngine();
        List<Part> parts = Part.findWithQuery(Part.class, "SELECT * FROM Part where user = ? and chaptercode = ? and coursecode=?", user.getUserId(), chapterCode, courseCode);
        for (Part result:parts) {
            String part_id=result.getPartid();
            // Results whose type is autoSpeak or repeatSpeak are left out of both the right count
            // and the wrong count.
            result.setRightNum((int) FormResult.count(FormResult.class, "partid=? and userid=? and coursecode=? and result=1 and (type!='autoSpeak' and type!='repeatSpeak')", new String[]{part_id, user.getUserId(), courseCode}));
            result.setErrorNum((int)FormResult.count(FormResult.class,"partid=? and userid=? and coursecode=? and result=0 and (type!='autoSpeak' and type!='repeatSpeak')",new String[]{part_id,user.getUserId(),courseCode}));
            result.setFormSize((int)Slide.count(Slide.class,"slidetype=? and userid=? and coursecode=?",new String[]{part_id,user.getUserId(),courseCode}));
            if(result.getRightNum()+result.getErrorNum()>0){
                // Integer percentage, rounded down. For example, 3 right and 1 wrong give 300/4 =
                // 75, and 2 right and 1 wrong give 66. When there are no results, the rate is not
                // touched here.
                result.setRightRate(result.getRightNum()*100/(result.getRightNum()+result.getErrorNum()));
            }
            // A part reported finished gets its index moved to the end. If it has no scored
            // results, it is also given 1 right answer and a rate of 100.
            if(sessionEngine.getPartFinish(part_id, courseCode)){
                result.setCurindex(result.getFormSize());
                if(result.getRightNum()+result.getErrorNum()==0){
                    result.setRightNum(1);
                    result.setRightRate(100);
                }
            }else{
                // An unfinished part resumes after the answers already scored. For example, 4
                // right and 2 wrong give index 6.
                result.setCurindex(result.getErrorNum()+result.getRightNum());
            }
        }
        Part.saveInTx(parts);
    }
}
