// Stand-in for the wildfirechat IM client's MessagePayload (the IM server can't be had here): the encoded form of a message content.
package cn.wildfirechat.message.core;

/**
 * Only two fields here. The real payload also carries the content type, binary data, push text and
 * media fields.
 */
public class MessagePayload {

    public String content;
    public String searchableContent;

    public MessagePayload() {
    }
}
