/*
 * Holds a language's name, code and numeric id. The fields are public, but getters exist only for
 * id and name.
 */
package com.valtatec.english.to.haitian.creole.translator.models;

public class Language {
    public int id;
    public String name, code;

    public Language() {}

    public Language(String name, String code, int id) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }


    public String getName() {
        return name;
    }

}
