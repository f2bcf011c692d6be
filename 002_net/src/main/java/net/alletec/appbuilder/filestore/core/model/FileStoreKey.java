/*
 * Names a stored file by partition, ordered sub-partitions and id; built through Builder.
 */
package net.alletec.appbuilder.filestore.core.model;

import java.util.List;

public interface FileStoreKey {

    String getPartition();

    String getId();

    List<String> getSubPartitions();

    class Builder extends FileStoreKey_Builder {}
}
