package app.component.ui.binding.list;

import app.binding.base.BaseBinderMapper;

/** The data-binding mapper of a module none of whose layouts this app holds: like BaseBinderMapper, it maps none. */
public class DependencyMapperTwo extends BaseBinderMapper {
}
