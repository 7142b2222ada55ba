// Stand-in for the supplier interface the merged Dagger factory implements (library piece).
package supply;

/**
 * Unlike Dagger's Provider<T>, get here returns Object and takes no type parameter.
 */
public interface Supplier {
    Object get();
}
