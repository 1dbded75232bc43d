package com.cydaren.monitor.view;

import androidx.core.util.Predicate;

import java.nio.charset.StandardCharsets;

/**
 * NameLengthFilter that counts the text's UTF-8 bytes instead of its characters.
 */
public class ByteLengthFilter extends NameLengthFilter {

    public ByteLengthFilter(Predicate<String> predicate, int maxBytes) {
        super(predicate, maxBytes);
    }

    @Override
    protected int length(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
