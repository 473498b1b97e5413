/*
 * Final component that only runs its base constructor and creates a linked hash map.
 */
package com.obtalio.textview;

import com.base.BaseComponent;

import java.util.LinkedHashMap;

public final class DefaultMapState extends BaseComponent
{
    public DefaultMapState() {
        super();
        new LinkedHashMap<>();
    }
}
