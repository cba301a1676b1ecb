/*
 * Immutable holder for one Boolean flag, which may be null.
 */
package com.elvifen.qxjzfp.event;

public class FlagRecord {
    private Boolean flag;

    public FlagRecord(Boolean flag){
        this.flag = flag;
    }

    public Boolean getFlag(){
        return this.flag;
    }
}
