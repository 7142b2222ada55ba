package viewmodels;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.loader.app.LoaderManager;

/**
 * Creates {@link ViewModelHolder} instances from an owner's ViewModelStore.
 */
public abstract class ViewModelStoreUtils {

  /**
   * Creates a {@link ViewModelHolder} holder instance from the
   * {@link ViewModelStoreOwner}.
   */
  public static LoaderManager createHolder(LifecycleOwner viewModelStoreOwner) {
    // The cast assumes every owner passed here also implements ViewModelStoreOwner; otherwise it
    // throws ClassCastException.
    ViewModelStoreOwner componentCallback2 =
        (ViewModelStoreOwner) viewModelStoreOwner;
    return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) componentCallback2);
  }
}
