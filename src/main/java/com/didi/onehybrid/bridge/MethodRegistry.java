/*
 * Maps names visible to the bridge onto the public methods of a target class that carry the
 * BridgeMethod annotation. The map is built by reflection on the first lookup and then reused by
 * both name queries.
 */
package com.didi.onehybrid.bridge;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class MethodRegistry {
    private static final String TAG = MethodRegistry.class.getName();

    private String name;
    private Class targetClass;
    private Map<String, Method> methodMap;

    public MethodRegistry(String name, Class targetClass) {
        this.name = name;
        this.targetClass = targetClass;
    }

    public String getName() {
        return name;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public Method getMethod(String name) {
        // The map stays null until the first lookup, so the constructor does no reflection.
        if (methodMap == null) {
            methodMap = buildMethodMap();
        }

        return methodMap.get(name);
    }

    public JSONArray getMethodNames() {
        JSONArray methodNames = new JSONArray();
        if (methodMap == null) {
            methodMap = buildMethodMap();
        }

        for (String methodName : methodMap.keySet()) {
            methodNames.put(methodName);
        }

        return methodNames;
    }

    private Map<String, Method> buildMethodMap() {
        Map<String, Method> methodMap = new HashMap<String, Method>();

        // getMethods covers only public methods, inherited ones included. One annotated method may
        // register under several names, and if two methods claim the same name, the one visited
        // later overwrites the earlier.
        for (Method method : targetClass.getMethods()) {
            BridgeMethod bridgeMethod = method.getAnnotation(BridgeMethod.class);
            if (bridgeMethod != null) {
                for (String value : bridgeMethod.names()) {
                    methodMap.put(value, method);
                }
            }
        }

        return methodMap;
    }
}
