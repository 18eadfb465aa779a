/*
 * Carries a contract's attachments: the usual state and desc, then one ContractAttachmentBean
 * whose list holds the attachment entries. The same entry type serves both server files and files
 * picked on the device, so code reading an entry has to look at which of its fields are filled
 * before using it. None of the fields has an initializer, so the wrapper, the list and every
 * string read null until set.
 */
package com.obdazo.data.remote.contract;

import java.util.List;

/**
 * Response of the attachments of a contract.
 */
public class GetAnnexListBean {

    private String state;
    private String desc;
    /**
     * Null when never set, so getContractAttachment can return null and callers check it before
     * reading the list.
     */
    private ContractAttachmentBean contractAttachment;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ContractAttachmentBean getContractAttachment() {
        return contractAttachment;
    }

    public void setContractAttachment(ContractAttachmentBean contractAttachment) {
        this.contractAttachment = contractAttachment;
    }

    /**
     * One page of attachments.
     */
    public static class ContractAttachmentBean {

        /**
         * The getter hands back this same list object, not a copy, so adding or removing entries
         * through it changes this page's contents directly.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One attachment: on the server (contractAttachmentId, fileUrl) or picked on the device and
         * not yet uploaded (path). mFileSize is the size as display text.
         */
        public static class ListBean {

            /**
             * Integer rather than int, so an entry with no server id reads null instead of 0.
             */
            private Integer contractAttachmentId;
            private String fileName;
            private String fileUrl;
            private String createTime;
            /**
             * Display text, not a byte count; its accessors are named getMFileSize and
             * setMFileSize, keeping the m of the field name.
             */
            private String mFileSize;
            /**
             * Local path of a file picked on the device; null for files from the server.
             */
            private String path;

            public Integer getContractAttachmentId() {
                return contractAttachmentId;
            }

            public void setContractAttachmentId(Integer contractAttachmentId) {
                this.contractAttachmentId = contractAttachmentId;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMFileSize() {
                return mFileSize;
            }

            public void setMFileSize(String mFileSize) {
                this.mFileSize = mFileSize;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
