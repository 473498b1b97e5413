/*
 * Data holder whose items list is typed as plain BaseJsonModel, not NamedItem.
 */
package com.kwad.sdk.module.base.item;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

@KsJson
public class NamedItemList extends BaseJsonModel {
    public List<BaseJsonModel> items;
}
