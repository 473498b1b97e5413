package app.ui.binding.empty;

public final class EmptyBinding extends EmptyBindingBase {
}
