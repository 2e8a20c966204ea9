/*
 * Represents the field ids a user may see as a type plus a BitSet: under INCLUDE the set bits are
 * allowed, under EXCLUDE the set bits are denied, and NO and ALL ignore the bits. set copies
 * another bitmap, or merges another into this one as a union and falls through to internalOr when
 * both carry bit sets, and isPermissioned answers for a single field id.
 */
package com.ralnotro.contentplatform.contentgatewayapi.permission;

import java.util.BitSet;

public class FieldIdBitmap {
	
	public enum Type { TYPE_NO_FIELDS, TYPE_INCLUDE_FIELDS, TYPE_EXCLUDE_FIELDS, TYPE_ALL_FIELDS };
	public Type type =  Type.TYPE_NO_FIELDS;
	public BitSet fields;
	
	public FieldIdBitmap() {
		fields = new BitSet();
	}
	
	/**
	 * Bits are cloned only for INCLUDE and EXCLUDE; for NO and ALL the old BitSet stays but is
	 * never read, since the type alone decides.
	 */
	public void set(FieldIdBitmap rhs) {
		type = rhs.type;
		switch (type) {
			case TYPE_INCLUDE_FIELDS:
			case TYPE_EXCLUDE_FIELDS:
				fields = (BitSet) rhs.fields.clone();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Union of permissions: NO on the right or ALL here leaves this unchanged, ALL on the right
	 * makes this ALL, and NO here takes the right side as it is.
	 */
	public void or(FieldIdBitmap rhs) {
		if (FieldIdBitmap.Type.TYPE_NO_FIELDS == rhs.type || FieldIdBitmap.Type.TYPE_ALL_FIELDS == type)
			return;
			
		if (FieldIdBitmap.Type.TYPE_ALL_FIELDS == rhs.type)	{
			type = FieldIdBitmap.Type.TYPE_ALL_FIELDS;
			return;
		}

		assert(FieldIdBitmap.Type.TYPE_INCLUDE_FIELDS == rhs.type || FieldIdBitmap.Type.TYPE_EXCLUDE_FIELDS == rhs.type);

		assert(FieldIdBitmap.Type.TYPE_ALL_FIELDS != type);
		

		if (FieldIdBitmap.Type.TYPE_NO_FIELDS == type) {
			type = rhs.type;
			// Takes a copy of rhs's BitSet, so a later or() on this object cannot change rhs.
			fields = (BitSet) rhs.fields.clone();
			return;
		}
			
		internalOr(rhs);

	}
	
	void internalOr(FieldIdBitmap rhs) {
		assert(FieldIdBitmap.Type.TYPE_INCLUDE_FIELDS == type || FieldIdBitmap.Type.TYPE_EXCLUDE_FIELDS == type);
		assert(FieldIdBitmap.Type.TYPE_INCLUDE_FIELDS == rhs.type || FieldIdBitmap.Type.TYPE_EXCLUDE_FIELDS == rhs.type);
		
		FieldIdBitmap tempRhsCopy = new FieldIdBitmap();

		FieldIdBitmap pRhs = rhs;

		
		if (fields.size() >= rhs.fields.size())
			if (rhs.fields.size() < fields.size()) {
				tempRhsCopy.set(rhs);
				pRhs = tempRhsCopy;				
			}
		
		if( type == rhs.type) {
			if (FieldIdBitmap.Type.TYPE_INCLUDE_FIELDS==type) {
				// this || rhs
				fields.or(pRhs.fields);
			} else {
				// Two exclude sets: a field stays denied only if both deny it, hence the
				// intersection.
				fields.and(pRhs.fields);
			}
		} else {
			// Mixed example: this INCLUDE {1,2}, rhs EXCLUDE {2,3}, both size() 64; flipping bits
			// 0 to 63 gives EXCLUDE of all but 1 and 2, and ANDing with {2,3} leaves EXCLUDE {3},
			// so every field but 3 is allowed.
			if (FieldIdBitmap.Type.TYPE_INCLUDE_FIELDS==type) {			
				
				// invert the include set so it becomes an exclude set
				fields.flip(0, Math.max(fields.size(), rhs.fields.size()));  				
					
				type=FieldIdBitmap.Type.TYPE_EXCLUDE_FIELDS;
			} else {
				assert(FieldIdBitmap.Type.TYPE_INCLUDE_FIELDS == rhs.type);
				if (pRhs != tempRhsCopy) {
					tempRhsCopy.set(rhs);
					pRhs = tempRhsCopy;
				}
				tempRhsCopy.fields.flip(0, Math.max(fields.size(), tempRhsCopy.fields.size()));
					
			}
			fields.and(pRhs.fields);
		}
	}

	public boolean isPermissioned(int fieldId) {
		if (FieldIdBitmap.Type.TYPE_INCLUDE_FIELDS==type) {
			if (!fields.get(fieldId)) 
				return false;
		} else if (FieldIdBitmap.Type.TYPE_EXCLUDE_FIELDS==type) {
			if (fields.get(fieldId))
				return false;
		} else if (FieldIdBitmap.Type.TYPE_NO_FIELDS==type)
			return false;
		return true;
	}
	
}
