package ralmedor.com.lqypmm.entity;

/**
 * The distribution channel, from the system property "app.channel" (default "default").
 */
public final class ChannelIdConfig {
    public static String getValue() {
        return System.getProperty("app.channel", "default");
    }
}
