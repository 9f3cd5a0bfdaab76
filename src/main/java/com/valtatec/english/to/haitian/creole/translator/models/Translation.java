/*
 * Plain data holder for one translation: its own id, the source and translated texts, the ids of
 * the source and target languages, and a favorite flag. The fields are public and also have
 * getters and setters.
 */
package com.valtatec.english.to.haitian.creole.translator.models;

public class Translation {
    /**
     * The language ids are plain ints, default 0. Nothing here checks that they match any Language
     * object.
     */
    public int id, targetLanguageId, sourceLanguageId;
    public String sourceText, translatedText;
    /**
     * false until setFavorite sets it.
     */
    public boolean favorite;


    public int getId() {
        return this.id;
    }

    public int getTargetLanguageId() {
        return this.targetLanguageId;
    }

    public int getSourceLanguageId() {
        return this.sourceLanguageId;
    }

    public String getTranslatedText() {
        return this.translatedText;
    }

    public String getSourceText() {
        return this.sourceText;
    }

    public boolean isFavorite() {
        return favorite;
     }

    public void setId(int id) {
        this.id = id;
    }

    public void setTargetLanguageId(int targetLanguageId) {
        this.targetLanguageId = targetLanguageId;
    }

    public void setSourceLanguageId(int sourceLanguageId) {
        this.sourceLanguageId = sourceLanguageId;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }


}
