/*
 * Wraps a File by handing it to SimpleResource; FileDecoder creates one per decode.
 */
package app.jalnetec;

import app.resource.SimpleResource;

import java.io.File;

/**
 * 文件类方式的资源
 */

public class FileResource extends SimpleResource<File> {
    public FileResource(File data) {
        super(data);
    }
}
