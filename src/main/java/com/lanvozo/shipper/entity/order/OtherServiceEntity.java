/*
 * Describes one selectable extra service: code, name, freight type, a list of tag names with a
 * list of selected entries, a price and whether its panel is expanded. It is Serializable, and
 * toString prints every field, including isUp and price, which are declared further down.
 */
package com.lanvozo.shipper.entity.order;

import java.io.Serializable;
import java.util.List;

public class OtherServiceEntity implements Serializable {

        private int freightType;
        /**
         * Kept as an int; values other than the two listed are not rejected.
         */
        private int multipleChoice;//	0 单选   1多选
        private String serviceCode;
        private String serviceName;
        private List<String> tagNameList;
        /**
         * Integer list, null until set; this class does not keep it in step with tagNameList.
         */
        private List<Integer> tagNameListSelect;

        @Override
        public String toString() {
            // String concatenation prints a null field as the text null, so an unset serviceName
            // shows serviceName='null' and an unset list shows tagNameList=null.
            return "OtherServiceEntity{" +
                    "freightType=" + freightType +
                    ", multipleChoice=" + multipleChoice +
                    ", serviceCode='" + serviceCode + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", tagNameList=" + tagNameList +
                    ", tagNameListSelect=" + tagNameListSelect +
                    ", isUp=" + isUp +
                    ", price=" + price +
                    '}';
        }

        /**
         * Primitive boolean, so it defaults to false, the collapsed state, until setUp(true) runs.
         */
        private boolean isUp;//true 展开    false 收起

        public List<Integer> getTagNameListSelect() {
            return tagNameListSelect;
        }

        public void setTagNameListSelect(List<Integer> tagNameListSelect) {
            this.tagNameListSelect = tagNameListSelect;
        }

        /**
         * Whole-number int; it reads 0 when never set.
         */
        private int price;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * isUp and setUp follow the JavaBeans boolean pattern, so bean tools see a property named
         * up, not isUp.
         */
        public boolean isUp() {
            return isUp;
        }

        public void setUp(boolean up) {
            isUp = up;
        }

        public int getFreightType() {
            return freightType;
        }

        public void setFreightType(int freightType) {
            this.freightType = freightType;
        }

        public int getMultipleChoice() {
            return multipleChoice;
        }

        public void setMultipleChoice(int multipleChoice) {
            this.multipleChoice = multipleChoice;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public List<String> getTagNameList() {
            return tagNameList;
        }

        public void setTagNameList(List<String> tagNameList) {
            this.tagNameList = tagNameList;
        }

}
