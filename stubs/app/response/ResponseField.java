// Stand-in for the Thrift field enum of the analytics answer.
package app.response;

public enum ResponseField {
    RESP_CODE, MSG, IMPRINT
}
