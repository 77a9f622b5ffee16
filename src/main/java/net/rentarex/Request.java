/*
 * Request subtype that passes 1 to BaseRequest and carries a timestamp.
 */
package net.rentarex;

import model.BaseRequest;

public final class Request extends BaseRequest {

   public long timestamp;

   public Request() {
      super(1);
   }
}
