package viewmodels;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.loader.app.LoaderManager;

/**
 * Gets a {@link LoaderManager} from an owner's ViewModelStore.
 */
public abstract class ViewModelStoreUtils {

  /**
   * Returns the {@link LoaderManager} of an owner that is also a {@link ViewModelStoreOwner}.
   */
  public static LoaderManager getLoaderManager(LifecycleOwner owner) {
    // The cast assumes every owner passed here also implements ViewModelStoreOwner; otherwise it
    // throws ClassCastException.
    return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) owner);
  }
}
