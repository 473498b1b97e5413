/*
 * Outer class with no members of its own; its nested HookConfigInfo holds class, field and method
 * names, return and parameter types, and subHooks typed as BaseJsonModel.
 */
package com.kwad.sdk.hook.info;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

public class HookInfos {

    @KsJson
    public static class HookConfigInfo extends BaseJsonModel {
        public String hookDescriptor;
        public List<String> parameterTypes;
        public List<BaseJsonModel> subHooks;
        public String className;
        public String fieldName;
        public String hookReturnType;
        public String hookMethod;
    }
}
