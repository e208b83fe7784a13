// Stand-in for the maker's large-model translation wrapper com.pelletro.bdlargemodel: the target
// languages its callers name.
package com.pelletro.bdlargemodel.Utils;

public enum Language {
    Chinese, Engilish, Korean, Japanese
}
