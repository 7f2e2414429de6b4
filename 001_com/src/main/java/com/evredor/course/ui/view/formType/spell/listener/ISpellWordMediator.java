package com.evredor.course.ui.view.formType.spell.listener;

/**
 * Links the spell form's two lists to the layout: a letter card tapped, an answer slot tapped.
 */
public interface ISpellWordMediator {

    /**
     * position indexes the letter-card list.
     */
    void onItemChoiceClick(int position);

    /**
     * position indexes the answer-slot list.
     */
    void onItemAnswerClick(int position);

    /**
     * True once the answer is graded; the lists then take no more taps.
     */
    boolean finished();
}
