/*
 * One submitted answer. Its defaults mark it as a submitted choice with result error and score 0
 * until they are changed.
 */
package com.velrorel.dsclassroom.entry;

public class TiJiaoDaAnBean {
    public String choice="true";
    public String submit="true";
    public String result="error";
    public String score="0";
    public String option;/*提交的答案*/
    public String index;       /*排序序号*/
    public String remark="";
    public String questype;/*题的类型*/
    public String right_key;/*正确答案*/

}
