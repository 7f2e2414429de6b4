package com.evredor.course.model;

public class WordTranslationPair {
}
