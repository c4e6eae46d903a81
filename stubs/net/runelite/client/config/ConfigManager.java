// Stand-in for the host client's ConfigManager: settings answer from a value set for their key, else their default.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private final Map<String, Object> values = new HashMap<>();

    public void setConfiguration(String key, Object value) {
        values.put(key, value);
    }

    public <T extends Config> T getConfig(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            if (item != null && values.containsKey(item.keyName())) {
                return values.get(item.keyName());
            }
            return InvocationHandler.invokeDefault(proxy, method, args);
        }));
    }
}
