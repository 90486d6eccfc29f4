package androidx.databinding;

/**
 * Supplies instance binding adapters. This module's adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}
