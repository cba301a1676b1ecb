/*
 * Immutable holder for an int number and a tag string, both set once in the constructor and read
 * through getters.
 */
package com.elvifen.qxjzfp.event;

public class TagRecord {

    private int number;

    private String tag;

    public String getTag(){
        return this.tag;
    }



    public TagRecord(int number,String tag){
        this.number = number;
        this.tag = tag;

    }

    public int getNumber(){
        return this.number;
    }
}
