// Stand-in for the chat SDK's DivController (the rest of the maker's library): a type the timeline scope holds a provider of.
package com.yandex.messaging.div;

public class DivController {
}
