package viewmodels;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.qwe_2;

/**
 * Creates {@link ViewModelHolder} instances from an owner's ViewModelStore.
 */
public abstract class ViewModelStoreUtils {

  /**
   * Creates a {@link ViewModelHolder} holder instance from the
   * {@link ViewModelStoreOwner}.
   */
  public static ViewModelHolder createHolder(qwe_2 viewModelStoreOwner) {
    // The cast assumes every qwe_2 passed here also implements ViewModelStoreOwner; otherwise it
    // throws ClassCastException.
    ViewModelStoreOwner componentCallback2 =
        (ViewModelStoreOwner) viewModelStoreOwner;
    return new ViewModelHolder(viewModelStoreOwner, componentCallback2.getViewModelStore());
  }
}
