// Stand-in for lcodecore's ILabel (LabelLayout library, no known artifact; the code calls it as
// com.lcodecore.a): one label, its id and the text shown.
package com.lcodecore;

public interface ILabel {
    String getId();

    String getName();
}
