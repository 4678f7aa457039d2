// Stand-in for the wildfirechat IM client's ChannelInfo (the IM server can't be had here): a channel.
package cn.wildfirechat.model;

public class ChannelInfo {
    /** The channel id, used as the target of the channel's conversation. */
    public String channelId;
    public String name;
    public String portrait;
    public String desc;
    /** The user who made the channel. */
    public String owner;

    public ChannelInfo() {
    }

    public ChannelInfo(String channelId, String name, String portrait, String desc, String owner) {
        this.channelId = channelId;
        this.name = name;
        this.portrait = portrait;
        this.desc = desc;
        this.owner = owner;
    }
}
