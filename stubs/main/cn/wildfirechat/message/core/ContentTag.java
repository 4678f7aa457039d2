// Stand-in for the wildfirechat IM client's ContentTag (the IM server can't be had here): marks a message content class with its type and persist flag.
package cn.wildfirechat.message.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentTag {

    int type();

    PersistFlag flag();
}
