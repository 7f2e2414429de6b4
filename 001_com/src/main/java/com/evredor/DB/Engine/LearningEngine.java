/*
 * Maps a lesson item's type string to a SlydeType, and maps a SlydeType to the Fragment that
 * displays it. A caller classifies a Form or a Slide with nextSlyde and passes the result to
 * get_fragment. The class keeps no state, so its methods can be called in any order.
 */
package com.evredor.DB.Engine;

import androidx.fragment.app.Fragment;

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.Slide;
import com.evredor.fragments.learnanim.Fragment_auto_speak;
import com.evredor.fragments.learnanim.Fragment_fillgap;
import com.evredor.fragments.learnanim.Fragment_makesentence;
import com.evredor.fragments.learnanim.MixingFormFragment;
import com.evredor.fragments.learnanim.MultiChoiceFragment;
import com.evredor.fragments.learnanim.RepeateReadingFragment;
import com.evredor.fragments.learnanim.fm_Listening;
import com.evredor.fragments.learnanim.fm_singlechoice;
import com.evredor.utils.SlydeType;

/**
 * 课程引擎  自动推进
 * 
 */
public class LearningEngine {
 
	/**
	 * Calls equals on the show type itself, so both the form and its show type must be non-null.
	 * Exact, case-sensitive matches pick a type and anything else gives NONE; "countDown" and
	 * comma lists are recognised only in the Slide overload.
	 */
	public SlydeType nextSlyde(Form form){
		SlydeType s;
		if(form.getForm_show_type().equals("autoSpeak")){
			s= SlydeType.AUTO_SPEAK;
		}else if(form.getForm_show_type().equals("fillGap")){
			s= SlydeType.FILLING_GAP;
		}else if(form.getForm_show_type().equals("makeSentence")){
			s= SlydeType.MAKING_SENTENCE;
		}else if(form.getForm_show_type().equals("imgToSentence")){
			s= SlydeType.MATCHING_IMAGE_TO_SENTENCE;
		}else if(form.getForm_show_type().equals("sentenceToImg")){
			s= SlydeType.MATCHING_SENTENCE_TO_IMAGE;
		}else if(form.getForm_show_type().equals("speakToImg")){
			s= SlydeType.MATCHING_SPEAKING_TO_IMAGE;
		}else if(form.getForm_show_type().equals("repeatSpeak")){
			s= SlydeType.REPEAT_SPEAKING;
		}else if(form.getForm_show_type().equals("writeWords")){
			s= SlydeType.WRITING_WORD;
		}else{
			s = SlydeType.NONE;
		}
		return s;
	}
	
	
	/**
	 * Puts the constant first in each equals, so a null type falls through to NONE instead of
	 * throwing. A null slide also yields NONE.
	 */
	public SlydeType nextSlyde(Slide slide)
	{
		SlydeType s;
		if (slide != null) {
			if("autoSpeak".equals(slide.getType())){
				s = SlydeType.AUTO_SPEAK;
			}else if ("fillGap".equals(slide.getType())) {
				s = SlydeType.FILLING_GAP;
			}else if ("makeSentence".equals(slide.getType())) {
				s = SlydeType.MAKING_SENTENCE;
			}else if ("imgToSentence".equals(slide.getType())) {
				s = SlydeType.MATCHING_IMAGE_TO_SENTENCE;
			}else if ("sentenceToImg".equals(slide.getType())) {
				s = SlydeType.MATCHING_SENTENCE_TO_IMAGE;
			}else if ("speakToImg".equals(slide.getType())) {
				s = SlydeType.MATCHING_SPEAKING_TO_IMAGE;
			}else if ("repeatSpeak".equals(slide.getType())) {
				s = SlydeType.REPEAT_SPEAKING;
			}else if ("writeWords".equals(slide.getType())) {
				s = SlydeType.WRITING_WORD;
			}else if ("countDown".equals(slide.getType())) {
				s = SlydeType.COUNT_DOWN;
			}else if (slide.getType() != null && slide.getType().indexOf(",") > -1) {
				s = SlydeType.MIX;
			}else{
				s = SlydeType.NONE;
			}
		}else{
			s = SlydeType.NONE;
		}
		return s;
	}
	
	/**
	 * Builds a new Fragment on every call. WRITING_WORD and AUTO_SPEAK both get
	 * Fragment_auto_speak. NONE, COUNT_DOWN and any type not listed leave frag null, so callers
	 * must check for null.
	 */
	public Fragment get_fragment(SlydeType type)
	{
		Fragment frag=null;
		if(type==SlydeType.WRITING_WORD)
			frag=new Fragment_auto_speak();
		else if(type==SlydeType.FILLING_GAP)
			frag=new Fragment_fillgap();
		else if(type==SlydeType.REPEAT_SPEAKING)
			frag=new RepeateReadingFragment();
		else if(type==SlydeType.MATCHING_SPEAKING_TO_IMAGE)
			frag=new fm_Listening();
		else if(type==SlydeType.MATCHING_SENTENCE_TO_IMAGE)
			frag=new fm_singlechoice();
		else if(type==SlydeType.MATCHING_IMAGE_TO_SENTENCE)
			frag=new MultiChoiceFragment();
		else if(type==SlydeType.MAKING_SENTENCE)
			frag=new Fragment_makesentence();
		else if(type==SlydeType.AUTO_SPEAK)
			frag=new Fragment_auto_speak();
		else if(type==SlydeType.MIX)
			frag=new MixingFormFragment();
		return frag;
	}
	
	
}
