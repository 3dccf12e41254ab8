/*
 * Turns short code strings from product fields into readable labels for four fiscal fields: origin
 * of goods, chapter code ("genero"), PIS/COFINS situation and IPI situation. Each public static
 * method is an independent if/else-if chain of exact string comparisons. It assigns the matching
 * label to a local result that starts empty, so a code with no branch comes back as the empty
 * string. There are no fields and no shared state, so the methods can be called in any order and
 * from any thread. Every label begins with its own code, so it can be shown as-is.
 */
package Produto;

/**
 * Holds only static methods and no fields, so it needs no instance and keeps nothing between
 * calls; every result depends solely on the argument passed in.
 */
public class ProdutoFuncoes {

     
/**
 * Maps a one-character origin code to its label. "E" gives the prompt text and "0" through "8"
 * give the label that starts with that digit. Example: "3" fails the "E", "0", "1" and "2" tests,
 * matches the next one and returns the label beginning "3 - NACIONAL". "9" or "03" reach no branch
 * and return the empty string.
 */
public static String getOrigem(String aux) {
 
    // Starts empty so that any code outside the chain falls through to an empty result rather than
    // to some other label.
    String retorno = "";
     
    // Only this method checks for null. The other three call equals on the argument directly and
    // would throw NullPointerException, so callers must pass them a non-null code.
    if (aux == null) {
      // Null gets the same empty result as an unknown code, so a caller cannot tell the two apart
      // from the return value.
      return "";
    }
     
    // Compared ignoring case, so both "E" and "e" select the prompt label; it is the only
    // non-digit code this method accepts.
    if (aux.equalsIgnoreCase("E")) {
      retorno = "ESCOLHA A ORIGEM";
    }
    else
    if (aux.equalsIgnoreCase("0")) {
      // equalsIgnoreCase on a digit behaves exactly like equals, because digits have no case, so
      // the switch to plain equals below changes nothing for the remaining codes.
      retorno = "0 - NACIONAL, EXETO AS INICIADAS NOS CODIGO 3 A 5";
    }
    else
    if (aux.equals("1")) {
      // No trimming or padding is applied: " 1" or "01" does not match here and ends up as the
      // empty string.
      retorno = "1 - ESTRANGEIRA - IMPORTACAO DIRETA, EXCETO A INDICADA NO CODIGO 6"; 
    }
    else
    if (aux.equals("2")) {
      retorno = "2 - ESTRANGEIRA - ADQUIRIDA NO MERCADO INTERNO, EXCETO A INDICADA NO CODIGO 7";
    }
    else
    if (aux.equals("3")) {
      // Codes 3, 5 and 8 are all national goods that differ by the import-content threshold
      // written in their labels (above 40%, at most 40%, above 70%).
      retorno = "3 - NACIONAL, MERCADORIA OU BEM COM CONTEUDO DE IMPORTACAO SUPERIOR A 40% (QUARENTA POR CENTO)";
    }
    else
    if (aux.equals("4")) {
      retorno = "4 - NACIONAL, CUJA PRODUCAO TENHA SIDO FEITA EM CONFORMIDADE COM OS PROCESSOS PRODUTIVOS BASICOS DE QUE TRATAM O DECRETO-LEI N 288/67, E AS LEIS N S 8.248/91, 8.387/91, 10.176/01 E 11 . 4 8 4 / 0 7";
    }
    else
    if (aux.equals("5")) {
      retorno = "5 - NACIONAL, MERCADORIA OU BEM COM CONTEUDO DE IMPORTACAO INFERIOR OU IGUAL A 40% (QUARENTA POR CENTO)"; 
    }
    else
    if (aux.equals("6")) {
      // Codes 6 and 7 follow the same import routes as 1 and 2, limited to goods on the list named
      // in the label.
      retorno = "6 - ESTRANGEIRA - IMPORTACAO DIRETA, SEM SIMILAR NACIONAL, CONSTANTE EM LISTA DE RESOLUCAO CAMEX";
    }
    else
    if (aux.equals("7")) {
      retorno = "7 - ESTRANGEIRA - ADQUIRIDA NO MERCADO INTERNO, SEM SIMILAR NACIONAL, CONSTANTE EM LISTA DE RESOLUCAO CAMEX";
    }
    else
    if (aux.equals("8")) {
      retorno = "8 - NACIONAL, MERCADORIA OU BEM COM CONTEUDO DE IMPORTACAO SUPERIOR A 70% (SETENTA POR CENTO)";
    }
 
    // Returns the matched label, the prompt text, or "" for null and unknown codes; this method
    // never returns null.
    return retorno;
  }
  
/**
 * Maps a two-digit chapter code to "NN-description". Every string from "00" to "99" has its own
 * branch, so an empty result comes only from other input such as "7", "100" or a padded value.
 * Example: "07" fails the first seven tests and returns the "07-Produtos hortícolas" label.
 * Matching is textual, so the code must keep its leading zero.
 */
public static String getGenero(String aux) {
	    
	    // Stays empty only when no branch matches, which is the one way this method returns "".
	    String retorno = "";
	    
	    // Calling equals on aux means a null argument throws before any branch is tried.
	    if (aux.equals("00")) {
	      // Every label repeats its code before the hyphen, so callers can display the result
	      // without adding the code again.
	      retorno = "00-Serviço";
	    }
	    else
	    if (aux.equals("01")) {
	      retorno = "01-Animais vivos";
	    }
	    else
	    if (aux.equals("02")) {
	      retorno = "02-Carnes e miudezas, comestíveis"; 
	    }
	    else
	    if (aux.equals("03")) {
	      retorno = "03-Peixes e crustáceos, moluscos e os outros invertebrados aquáticos";
	    }
	    else
	    if (aux.equals("04")) {
	      retorno = "04-Leite e laticínios; ovos de aves; mel natural; produtos comestíveis de origem animal, não especificados nem com"; 
	    }
	    else
	    if (aux.equals("05")) {
	      retorno = "05-Outros produtos de origem animal, não especificados nem compreendidos em outros Capítulos da TIPI";
	    }
	    else
	    if (aux.equals("06")) {
	      retorno = "06-Plantas vivas e produtos de floricultura";
	    }
	    else
	    if (aux.equals("07")) {
	      retorno = "07-Produtos hortícolas, plantas, raízes e tubérculos, comestíveis";
	    }
	    else
	    if (aux.equals("08")) {
	      retorno = "08-Frutas; cascas de cítricos e de melões";
	    }
	    else
	    if (aux.equals("09")) {
	      retorno = "09-Café, chá, mate e especiarias";
	    }
	    else
	    if (aux.equals("10")) {
	      retorno = "10-Cereais";
	    }
	    else
	    if (aux.equals("11")) {
	      retorno = "11-Produtos da indústria de moagem; malte; amidos e féculas; inulina; glúten de trigo";
	    }
	    else
	    if (aux.equals("12")) {
	      retorno = "12-Sementes e frutos oleaginosos; grãos, sementes e frutos diversos; plantas industriais ou medicinais; palha e fo";
	    }
	    else
	    if (aux.equals("13")) {
	      retorno = "13-Gomas, resinas e outros sucos e extratos vegetais 14 Matérias para entrançar e outros produtos de origem vegeta";
	    }
	    else
	    if (aux.equals("14")) {
	      retorno = "14-Matérias para entrançar e outros produtos de origem vegetal, não especificadas nem compreendidas em outros Capítulos da NCM";
	    }
	    else
	    if (aux.equals("15")) {
	      retorno = "15-Gorduras e óleos animais ou vegetais; produtos da sua dissociação; gorduras alimentares elaboradas; ceras de or";
	    }
	    else
	    if (aux.equals("16")) {
	      retorno = "16-Preparações de carne, de peixes ou de crustáceos, de moluscos ou de outros invertebrados aquáticos";
	    }
	    else
	    if (aux.equals("17")) {
	      retorno = "17-Açúcares e produtos de confeitaria";
	    }
	    else
	    if (aux.equals("18")) {
	      retorno = "18-Cacau e suas preparações";
	    }
	    else
	    if (aux.equals("19")) {
	      retorno = "19-Preparações à base de cereais, farinhas, amidos, féculas ou de leite; produtos de pastelaria";
	    }
	    else
	    if (aux.equals("20")) {
	      retorno = "20-Preparações de produtos hortícolas, de frutas ou de outras partes de plantas";
	    }
	    else
	    if (aux.equals("21")) {
	      retorno = "21-Preparações alimentícias diversas";
	    }
	    else
	    if (aux.equals("22")) {
	      retorno = "22-Bebidas, líquidos alcoólicos e vinagres";
	    }
	    else
	    if (aux.equals("23")) {
	      retorno = "23-Resíduos e desperdícios das indústrias alimentares; alimentos preparados para animais";
	    }
	    else
	    if (aux.equals("24")) {
	      retorno = "24-Fumo (tabaco) e seus sucedâneos, manufaturados";
	    }
	    else
	    if (aux.equals("25")) {
	      retorno = "25-Sal; enxofre; terras e pedras; gesso, cal e cimento";
	    }
	    else
	    if (aux.equals("26")) {
	      retorno = "26-Minérios, escórias e cinzas";
	    }
	    else
	    if (aux.equals("27")) {
	      retorno = "27-Combustíveis minerais, óleos minerais e produtos de sua destilação; matérias betuminosas; ceras minerais";
	    }
	    else
	    if (aux.equals("28")) {
	      retorno = "28-Produtos químicos inorgânicos; compostos inorgânicos ou orgânicos de metais preciosos, de elementos radioativos";
	    }
	    else
	    if (aux.equals("29")) {
	      retorno = "29-Produtos químicos orgânicos";
	    }
	    else
	    if (aux.equals("30")) {
	      retorno = "30-Produtos farmacêuticos";
	    }
	    else
	    if (aux.equals("31")) {
	      retorno = "31-Adubos ou fertilizantes";
	    }
	    else
	    if (aux.equals("32")) {
	      retorno = "32-Extratos tanantes e tintoriais; taninos e seus derivados; pigmentos e outras matérias corantes, tintas e verniz";
	    }
	    else
	    if (aux.equals("33")) {
	      retorno = "33-Óleos essenciais e resinóides; produtos de perfumaria ou de toucador preparados e preparações cosméticas";
	    }
	    else
	    if (aux.equals("34")) {
	      retorno = "34-Sabões, agentes orgânicos de superfície, preparações para lavagem, preparações lubrificantes, ceras artificiais";
	    }
	    else
	    if (aux.equals("35")) {
	      retorno = "35-Matérias albuminóides; produtos à base de amidos ou de féculas modificados; colas; enzimas";
	    }
	    else
	    if (aux.equals("36")) {
	      retorno = "36-Pólvoras e explosivos; artigos de pirotecnia; fósforos; ligas pirofóricas; matérias inflamáveis";
	    }
	    else
	    if (aux.equals("37")) {
	      retorno = "37-Produtos para fotografia e cinematografia";
	    }
	    else
	    if (aux.equals("38")) {
	      retorno = "38-Produtos diversos das indústrias químicas";
	    }
	    else
	    if (aux.equals("39")) {
	      retorno = "39-Plásticos e suas obras";
	    }
	    else
	    if (aux.equals("40")) {
	      retorno = "40-Borracha e suas obras";
	    }
	    else
	    if (aux.equals("41")) {
	      retorno = "41-Peles, exceto a peleteria (peles com pêlo*), e couros";
	    }
	    else
	    if (aux.equals("42")) {
	      retorno = "42-Obras de couro; artigos de correeiro ou de seleiro; artigos de viagem, bolsas e artefatos semelhantes; obras de";
	    }
	    else
	    if (aux.equals("43")) {
	      retorno = "43-Peleteria (peles com pelo*) e suas obras; peleteria (peles com pelo*) artificial";
	    }
	    else
	    if (aux.equals("44")) {
	      retorno = "44-Madeira, carvão vegetal e obras de madeira";
	    }
	    else
	    if (aux.equals("45")) {
	      retorno = "45-Cortiça e suas obras";
	    }
	    else
	    if (aux.equals("46")) {
	      retorno = "46-Obras de espartaria ou de cestaria";
	    }
	    else
    	if (aux.equals("47")) {
    	   retorno = "47-Pastas de madeira ou de outras matérias fibrosas celulósicas; papel ou cartão de reciclar (desperdícios e apara";
    	}
	   else
       if (aux.equals("48")) {
         retorno = "48-Papel e cartão; obras de pasta de celulose, de papel ou de cartão";
	   }
	    
	    else
    	if (aux.equals("49")) {
    	  retorno = "49-Livros, jornais, gravuras e outros produtos das indústrias gráficas; textos manuscritos ou datilografados, plan";
    	}
	    else
	     if (aux.equals("50")) {
	        retorno = "50-Seda";
	     }
	    
	    else
	    	if (aux.equals("51")) {
	    	    retorno = "51-Lã e pelos finos ou grosseiros; fios e tecidos de crina";
	    	}
	    
	    else
	    if (aux.equals("52")) {
	        retorno = "52-Algodão";
	    }
	    else
		    	if (aux.equals("53")) {
		        	retorno = "53-Outras fibras têxteis vegetais; fios de papel e tecido de fios de papel";
		        }
	    
	    else
	    if (aux.equals("54")) {
	    	retorno = "54-Filamentos sintéticos ou artificiais";
	    }
	       
	    else
		  if (aux.equals("55")) {
		      retorno = "55-Fibras sintéticas ou artificiais, descontínuas";
		  }
		
        
	     else
	    if (aux.equals("56")) {
	       retorno = "56-Pastas (ouates), feltros e falsos tecidos; fios especiais; cordéis, cordas e cabos; artigos de cordoaria"; 
	    }
	    else
		  if (aux.equals("57")) {
		       retorno = "57-Tapetes e outros revestimentos para pavimentos, de matérias têxteis";
		  }
	    
	    else
	    	if (aux.equals("58")) 
	    	{
	    	    retorno = "58-Tecidos especiais; tecidos tufados; rendas; tapeçarias; passamanarias; bordados";
	    	}
	    else
		    if (aux.equals("59")) {
		         retorno = "59-Tecidos impregnados, revestidos, recobertos ou estratificados; artigos para usos técnicos de matérias têxteis";
		    }
	    
	    else
		       if (aux.equals("60")) {
		    	   retorno = "60-Tecidos de malha";
		        }
	    else
    	       if (aux.equals("61")) {
    	    	   retorno = "61-Vestuário e seus acessórios, de malha";
    	       }
	    
	    else
    	       if (aux.equals("62")) {
    	            retorno = "62-Vestuário e seus acessórios, exceto de malha";
    	       }
	    
	    else
    	     if (aux.equals("63")) {
    	          retorno = "63-Outros artefatos têxteis confeccionados; sortidos; artefatos de matérias têxteis, calçados, chapéus e artefatos";
    	     }
	    
	    else
    	     if (aux.equals("64")) {
    	          retorno = "64-Calçados, polainas e artefatos semelhantes, e suas partes";
    	     }
	    
	    else
    	if (aux.equals("65")) {
	    	retorno = "65-Chapéus e artefatos de uso semelhante, e suas partes";
	    }
	    
	    else
    	if (aux.equals("66")) {
	    	retorno = "66-Guarda-chuvas, sombrinhas, guarda-sóis, bengalas, bengalas-assentos, chicotes, e suas partes";
    	}
	    
	    else
    	if (aux.equals("67")) {
	    	retorno = "67-Penas e penugem preparadas, e suas obras; flores artificiais; obras de cabelo";
    	}
	    
	    else
    	if (aux.equals("68")) {
	    	retorno = "68-Obras de pedra, gesso, cimento, amianto, mica ou de matérias semelhantes";
    	}
	    
	    else
    	       if (aux.equals("69")) {
    	               retorno = "69-Produtos cerâmicos";
    	        }
	    
	    else
    	       if (aux.equals("70")) {
    	            retorno = "70-Vidro e suas obras";
    	       }
	    
	    else
    	       if (aux.equals("71")) {
    	           retorno = "71-Pérolas naturais ou cultivadas, pedras preciosas ou semipreciosas e semelhantes, metais preciosos, metais folhe";
    	       }
	    
	    else
    	       if (aux.equals("72")) {
    	            retorno = "72-Ferro fundido, ferro e aço";
    	       }
	    
	    else
    	      if (aux.equals("73")) {
    	           retorno = "73-Obras de ferro fundido, ferro ou aço";
    	      }
	    
	    else
    	      if (aux.equals("74")) {
    	           retorno = "74-Cobre e suas obras";
    	      }
	    
	    else
    	      if (aux.equals("75")) {
    	           retorno = "75-Níquel e suas obras";
    	      }
	    
	    else
    	       if (aux.equals("76")) {
    	              retorno = "76-Alumínio e suas obras";
    	         		
    	       }
	    
	    else
    	     if (aux.equals("77")) {
    	          // Codes 77 and 98 are reserved entries, but they still map to text rather than
    	          // to "".
    	          retorno = "77-(Reservado para uma eventual utilização futura no SH)";
    	     }
	    
	    
	    else
    	    if (aux.equals("78")) {
    	         retorno = "78-Chumbo e suas obras";
    	    	    }
	    
	    else
    	 if (aux.equals("79")) {
    	                 retorno = "79-Zinco e suas obras";
    	                }
	    
	    else
    	if (aux.equals("80")) {
    	    retorno = "80-Estanho e suas obras";
    	   }
	    
	    else
    	if (aux.equals("81")) {
    	   retorno = "81-Outros metais comuns; ceramais (cermets); obras dessas matérias";

    	}
	    
	    else
		if (aux.equals("82")) {
		   	retorno = "82-Ferramentas, artefatos de cutelaria e talheres, e suas partes, de metais comuns";
		}
	    
	    else
			if (aux.equals("83")) {
					retorno = "83-Obras diversas de metais comuns";
				}

	    else
			if (aux.equals("84")) {
				retorno = "84-Reatores nucleares, caldeiras, máquinas, aparelhos e instrumentos mecânicos, e suas partes";
			}


	    else
			if (aux.equals("85")) {
				retorno = "85-Máquinas, aparelhos e materiais elétricos, e suas partes; aparelhos de gravação ou de reprodução de som, aparel";
			}


	    else
			if (aux.equals("86")) {
				 retorno = "86-Veículos e material para vias férreas ou semelhantes, e suas partes; aparelhos mecânicos (incluídos os eletrome";
			}

	    else
			if (aux.equals("87")) {
				retorno = "87-Veículos automóveis, tratores, ciclos e outros veículos terrestres, suas partes e acessórios";
			}

	    else
			if (aux.equals("88")) {
				retorno = "88-Aeronaves e aparelhos espaciais, e suas partes";
			}

	    else
			if (aux.equals("89")) {
				retorno = "89-Embarcações e estruturas flutuantes";
			}

	    else
			if (aux.equals("90")) {
				retorno = "90-Instrumentos e aparelhos de óptica, fotografia ou cinematografia, medida, controle ou de precisão; instrumentos";
		     }
	    
	    else
		    if (aux.equals("91")) {
		    	retorno = "91-Aparelhos de relojoaria e suas partes";
		    }
	    
	    else
			    if (aux.equals("92")) {
			    	retorno = "92-Instrumentos musicais, suas partes e acessórios";
			    }
	    
	    else
		      if (aux.equals("93")) {
	    	    retorno = "93-Armas e munições; suas partes e acessórios";
		    }
	    
	    else
		      if (aux.equals("94")) {
		    	    retorno = "94-Móveis, mobiliário médico-cirúrgico; colchões; iluminação e construção pré-fabricadas";
	    }
	    
	    else
    	  if (aux.equals("95")) {
    	       retorno = "95-Brinquedos, jogos, artigos para divertimento ou para esporte; suas partes e acessórios";
    	  }
    else
		    if (aux.equals("96")) {
		        retorno = "96-Obras diversas";
		    }
	          
	    else
		   if (aux.equals("97")) {
			   retorno = "97-Objetos de arte, de coleção e antiguidades";
	 
	   }
	    
	    else
			   if (aux.equals("98")) {
				       retorno = "98-(Reservado para usos especiais pelas Partes Contratantes)";
	 
			  }
	    else
			   if (aux.equals("99")) {
		          // Last branch; any code that gets past it keeps the empty initial value.
		          retorno = "99-Operações especiais (utilizado exclusivamente pelo Brasil para classificar operações especiais na exportação";
	 
			  }
	 
	    // The chain is tried top to bottom, taking up to 100 comparisons for "99". Branch order
	    // does not affect the result because all the codes are distinct.
	    return retorno;
	  }  


/**
 * Maps a two-digit PIS/COFINS situation code to its label. Accepted codes are 01-09, 49, 50-56,
 * 60-67, 70-75, 98 and 99; codes in the gaps, such as 10-48 or 57-59, return "". Example: "62"
 * matches after 19 failed comparisons (01-09, 49, 50-56, 60, 61).
 */
public static String getPisCofins(String aux) {
    
    // The empty default covers every code outside the listed set.
    String retorno = "";
    
    // A null code throws NullPointerException here, as in getGenero and getIpi.
    if (aux.equals("01")) {
      // Codes 01 to 09 describe how the contribution applies to the operation: basic,
      // differentiated or per-unit rate, single-phase zero rate, substitution, zero rate,
      // exemption, non-incidence or suspension, as their labels state.
      retorno = "01-Operação Tributável com Alíquota Básica";
    }
    else
    if (aux.equals("02")) {
      retorno = "02-Operação Tributável com Alíquota Diferenciada";
    }
    else
    if (aux.equals("03")) {
      retorno = "03-Operação Tributável com Alíquota por Unidade de Medida de Produto"; 
    }
    else
    if (aux.equals("04")) {
      retorno = "04-Operação Tributável Monofásica - Revenda a Alíquota Zero";
    }
    else
    if (aux.equals("05")) {
      retorno = "05-Operação Tributável por Substituição Tributária"; 
    }
    else
    if (aux.equals("06")) {
      retorno = "06-Operação Tributável a Alíquota Zero";
    }
    else
    if (aux.equals("07")) {
      retorno = "07-Operação Isenta da Contribuição";
    }
    else
    if (aux.equals("08")) {
      retorno = "08-Operação sem Incidência da Contribuição";
    }
    else
    if (aux.equals("09")) {
      retorno = "09-Operação com Suspensão da Contribuição";
    }
    else
    if (aux.equals("49")) {
      // 49 is the catch-all for outgoing operations ("Saída") and closes the first group before
      // the credit codes that start at 50.
      retorno = "49-Outras Operações de Saída";
    }
    else
      if (aux.equals("50")) {
        // Codes 50 to 56 are operations with a credit right, split by the kind of revenue the
        // credit is tied to (taxed or untaxed domestic, export, and their combinations). Codes 60
        // to 66 repeat the same seven splits for presumed credit, and 67 covers the remaining
        // presumed-credit cases.
        retorno = "50-Operação com Direito a Crédito - Vinculada Exclusivamente a Receita Tributada no Mercado Interno";
      }
      else
        if (aux.equals("51")) {
          retorno = "51-Operação com Direito a Crédito – Vinculada Exclusivamente a Receita Não Tributada no Mercado Interno";
        }
        else
          if (aux.equals("52")) {
            retorno = "52-Operação com Direito a Crédito - Vinculada Exclusivamente a Receita de Exportação";
          }
          else
            if (aux.equals("53")) {
              retorno = "53-Operação com Direito a Crédito - Vinculada a Receitas Tributadas e Não-Tributadas no Mercado Interno";
            }
            else
            if (aux.equals("54")) {
              retorno = "54-Operação com Direito a Crédito - Vinculada a Receitas Tributadas no Mercado Interno e de Exportação";
            }
          else
            if (aux.equals("55")) {
              retorno = "55-Operação com Direito a Crédito - Vinculada a Receitas Não-Tributadas no Mercado Interno e de Exportação";
             }
          else
            if (aux.equals("56")) {
              retorno = "56-Operação com Direito a Crédito - Vinculada a Receitas Tributadas e Não-Tributadas no Mercado Interno, e de Exportação";
            }
          else
            if (aux.equals("60")) {
              // Presumed-credit labels mirror 50-56 one to one: code n+10 pairs with code n, for
              // example 62 with 52 for export revenue.
              retorno = "60-Crédito Presumido - Operação de Aquisição Vinculada Exclusivamente a Receita Tributada no Mercado Interno";
             }
          else
            if (aux.equals("61")) {
              retorno = "61-Crédito Presumido - Operação de Aquisição Vinculada Exclusivamente a Receita Não-Tributada no Mercado Interno";
             }
          else
            if (aux.equals("62")) {
              retorno = "62-Crédito Presumido - Operação de Aquisição Vinculada Exclusivamente a Receita de Exportação";
             }
          else
            if (aux.equals("63")) {
              retorno = "63-Crédito Presumido - Operação de Aquisição Vinculada a Receitas Tributadas e Não-Tributadas no Mercado Interno";
             }
          else
            if (aux.equals("64")) {
              retorno = "64-Crédito Presumido - Operação de Aquisição Vinculada a Receitas Tributadas no Mercado Interno e de Exportação";
             }
          else
            if (aux.equals("65")) {
              retorno = "65-Crédito Presumido - Operação de Aquisição Vinculada a Receitas Não-Tributadas no Mercado Interno e de Exportação";
            }
          else
            if (aux.equals("66")) {
                retorno = "66-Crédito Presumido - Operação de Aquisição Vinculada a Receitas Tributadas e Não-Tributadas no Mercado Interno, e de Exportação";
            }
           else
            if (aux.equals("67")) {
              retorno = "67-Crédito Presumido - Outras Operações";
        }
           else
        if (aux.equals("70")) {
          // Codes 70 to 75 are acquisitions without a normal credit, each tied to the reason named
          // in its label (no credit right, exemption, suspension, zero rate, non-incidence,
          // substitution).
          retorno = "70-Operação de Aquisição sem Direito a Crédito";
        }
        else
        if (aux.equals("71")) {
          retorno = "71-Operação de Aquisição com Isenção";
        }
        else
        if (aux.equals("72")) {
          retorno = "72-Operação de Aquisição com Suspensão";
        }
        else
        if (aux.equals("73")) {
          retorno = "73-Operação de Aquisição a Alíquota Zero"; 
        }
        else
        if (aux.equals("74")) {
          retorno = "74-Operação de Aquisição sem Incidência da Contribuição";
        }
        else
        if (aux.equals("75")) {
          retorno = "75-Operação de Aquisição por Substituição Tributária"; 
        }
        else
        if (aux.equals("98")) {
          // 98 and 99 are generic fallbacks for incoming and for any other operation; unlike
          // unknown codes, they still return a label.
          retorno = "98-Outras Operações de Entrada";
         }
         else
        if (aux.equals("99")) {
          retorno = "99-Outras Operações";
        }
 
    // Returns "" for any code not listed above and never returns null.
    return retorno;
  }  
  
/**
 * Maps a two-digit IPI situation code to its label. Entry codes are 00-05 and 49; exit codes are
 * 50-55 and 99. For 01 to 05, exit code n+50 is the outgoing counterpart of entry code n: for
 * example, 02 "Entrada isenta" pairs with 52 "Saída isenta". 00 pairs credit recovery with the
 * taxed exit at 50, and 49 and 99 are the "other" entries and exits.
 */
public static String getIpi(String aux) {
    
    // The empty default applies to codes outside the set, including the gaps 06-48 and 56-98.
    String retorno = "";
    
    // As in getPisCofins, there is no null check, so the argument must be non-null.
    if (aux.equals("00")) {
       retorno = "00-Entrada com recuperação de crédito";
     }
     else
     if (aux.equals("01")) {
       retorno = "01-Entrada tributada com alíquota zero";
     }
     else
     if (aux.equals("02")) {
       retorno = "02-Entrada isenta"; 
     }
     else
     if (aux.equals("03")) {
       retorno = "03-Entrada não-tributada";
     }
     else
     if (aux.equals("04")) {
       retorno = "04-Entrada imune"; 
     }
     else
     if (aux.equals("05")) {
       retorno = "05-Entrada com suspensão";
     }
     else
     if (aux.equals("49")) {
       // Catch-all for entries, placed last among the entry codes before the exit codes begin.
       retorno = "49-Outras entradas";
     }
     else
     if (aux.equals("50")) {
       // Exit codes start here, so the first digit 5 or 9 marks an exit and 0 or 4 marks an entry
       // in this table.
       retorno = "50-Saída tributada";
     }
     else
       if (aux.equals("51")) {
         retorno = "51-Saída tributada com alíquota zero";
      }
       else
         if (aux.equals("52")) {
         retorno = "52-Saída isenta";
       }
      else
         if (aux.equals("53")) {
         retorno = "53-Saída não-tributada";
         }
      else
         if (aux.equals("54")) {
         retorno = "54-Saída imune";
      }
     else
         if (aux.equals("55")) {
         retorno = "55-Saída com suspensão";
      }
      else
         if (aux.equals("99")) {
         // Last branch; any other value keeps the empty default.
         retorno = "99-Outras saídas";
        }
    // Returns the matched label or ""; callers can treat an empty result as an unsupported code.
    return retorno;
  }
  
}
