/*
 * A Glide decoder that accepts every File and wraps it unchanged in a new FileResource, ignoring
 * the width, height and options passed in.
 */
package app.jalnetec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * 文件解码
 */

public class FileDecoder implements ResourceDecoder<File,File> {
    @Override
    public Resource<File> decode(File source,int width, int height, Options options) {
        return new FileResource(source);
    }

    @Override
    public boolean handles(File source, Options options) {
        return true;
    }
}
