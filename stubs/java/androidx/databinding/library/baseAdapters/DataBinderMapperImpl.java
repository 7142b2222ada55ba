// Stand-in for the data-binding base adapters' generated mapper (library piece, not rebuilt)
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
