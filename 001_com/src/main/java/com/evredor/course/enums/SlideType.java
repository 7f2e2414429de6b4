package com.evredor.course.enums;

/**
 * Client-side slide kinds; SlideTypeManager maps the server's type names to these.
 */
public enum SlideType {
    /**
     * ordinal() follows this declaration order, so reordering changes ordinals.
     */
    NONE, MIX, AUTO_SPEAK, FILLGAP, MAKE_SENTENCE, MAKE_PHRASE, MAKE_WORD, MULTI_CHOICE, SINGLE_CHOICE,
    REPEAT_READING, COUNT_DOWN, SELECT_TEXT, SPELL_WORD, MATCH_WORD, SIMILAR_WORD
}
