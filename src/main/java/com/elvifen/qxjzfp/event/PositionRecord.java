/*
 * Immutable holder that pairs a checked state with a postion string; both are fixed at
 * construction and only read afterward.
 */
package com.elvifen.qxjzfp.event;

public class PositionRecord {
     private boolean checked;
     private String postion;

     public PositionRecord(boolean checked,String postion){
         this.checked = checked;
         this.postion = postion;
     }

     public boolean isChecked(){
         return this.checked;
     }

     public String getPostion(){
         return this.postion;
     }

}
