/*
 * Highlights the parts of a stored text that match a regular expression by wrapping each match in
 * background and/or foreground color spans. Settings come from XML attributes through init or from
 * the setters. None of them changes what is displayed until show() is called. show() recomputes
 * the match ranges from mText and mRegularExp into matchedText and then rebuilds the spanned text
 * from them.
 */
package com.example.microcampus.widget.lightnumtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.Utils;

import java.util.List;

/**
 *
 * @Explain 本类将文本中与正则表达式匹配的部分高亮显示。
 * @Explain 文本包括三个属性  String mText,String mRegularExp,List<SubMatchModel> matchedText
 *
 */

public class LightNumTextView extends TextView {
    private int mForeColor;
    private int mBackColor;
    /**
     * Defaults to false here, so a view built with only a Context never highlights until
     * setIsMatchOrNot(true) is called; the XML constructors default it to true instead.
     */
    private boolean mIsMatch = false;
    private boolean mDecForeground = false;
    private boolean mDecbackground =false;
    private String mText="";
    private String mRegularExp="";
    private List<SubMatchModel> matchedText = null;

    public LightNumTextView(Context context) {
        super(context);
    }

    public LightNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LightNumTextView);
        init(a);
    }

    public LightNumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LightNumTextView);
        init(a);
    }
/**
 *根据属性集设置文本、是否匹配、是否修饰前景/背景以及前景色和背景色
 */
    private void init(TypedArray a) {
//通过这个函数 对高亮颜色以及文本进行设置（参数为 styleable 中的属性下标）
        String text = a.getString(5);
        // getString returns null when the attribute is absent, and falling back to an empty string
        // keeps the later matching and SpannableStringBuilder from receiving null.
        mText = text != null ? text : "";
        mIsMatch = a.getBoolean(4,true);
        mDecForeground = a.getBoolean(1,false);
        mDecbackground = a.getBoolean(2,false);
        mForeColor = a.getColor(3, Color.BLACK);
        mBackColor = a.getColor(0,Color.WHITE);

    }

    /**
     * Only stores the text and does not display it. Because this overload takes a String, the
     * SpannableStringBuilder passed to setText later in this class goes to TextView's CharSequence
     * version, which is what actually shows the text.
     */
    public void setText(String str){
        mText=str;
    }
   public void setRegularExp(String str){
       mRegularExp = str;
   }
   public void setIsMatchOrNot(boolean b){
       mIsMatch = b;
   }
   public void setDecForeground(boolean b){
       mDecForeground = b;
   }
   public void setDecbackground(boolean b){
       mDecbackground = b;
   }

//计算匹配相符的部分
    private void calMatch(){
        matchedText = Utils.getMatchString(mText,mRegularExp);
    }

    public void setBackColor(int mBackColor) {
        this.mBackColor = mBackColor;
    }

    public void setForeColor(int mForeColor) {
        this.mForeColor = mForeColor;
    }
/**
 * 功能：设置匹配相符的部分的背景
 */
private void showBackground(){
    SpannableStringBuilder builder= new SpannableStringBuilder(mText);
    for (int i = 0; i < matchedText.size(); i++) {
        BackgroundColorSpan bcolor = new BackgroundColorSpan(mBackColor);
        // setSpan treats start as inclusive and end as exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE
        // leaves text inserted at either edge uncolored; for example, start 3 and end 6 in
        // "abc123" color "123".
        builder.setSpan(bcolor,matchedText.get(i).getStart(),matchedText.get(i).getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


    }
    this.setText(builder);
}
 /**
  * @description 匹配相符的部分的前景
  */
 private void showForeground(){
     SpannableStringBuilder builder= new SpannableStringBuilder(mText);
     ForegroundColorSpan fColor = new ForegroundColorSpan(mForeColor);

     for (int i = 0; i < matchedText.size(); i++) {
         //要让一个字符串的一部分改变成不同的颜色
         builder.setSpan(new ForegroundColorSpan(mForeColor),matchedText.get(i).getStart(),matchedText.get(i).getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
     }
     this.setText(builder);
 }
    private void showForeBackground(){
        SpannableStringBuilder builder= new SpannableStringBuilder(mText);
        // Background spans are added before foreground spans, so with both flags on each match
        // gets one of each; with neither flag on, the text is shown without any spans.
        if (mDecbackground){
            for (int i = 0; i < matchedText.size(); i++) {
                BackgroundColorSpan bcolor = new BackgroundColorSpan(mBackColor);
                builder.setSpan(bcolor,matchedText.get(i).getStart(),matchedText.get(i).getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (mDecForeground){
            for (int i = 0; i < matchedText.size(); i++) {
                //要让一个字符串的一部分改变成不同的颜色
                builder.setSpan(new ForegroundColorSpan(mForeColor),matchedText.get(i).getStart(),matchedText.get(i).getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        this.setText(builder);
    }

 /**
  * @ description 进行匹配处理
  */
 public void show(){
        // When matching is off, the view keeps whatever it last displayed and matchedText is not
        // recomputed.
        if (!mIsMatch){
            return;
        }
        calMatch();
     showForeBackground();

 }

}
